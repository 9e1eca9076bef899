/*
 * Binds the six views of one order-item row to the fields of a MyViewHolder, and later clears
 * them. The constructor looks up each view by its id in the row and assigns it to the matching
 * field. findRequiredViewAsType fails when a view is missing or has another type. unbind nulls the
 * fields and the stored target.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderConfirmationActivity$OrderItensAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private OrderConfirmationActivity.OrderItensAdapter.MyViewHolder target;

    /**
     * The source is the inflated row view. The field-name strings only serve as labels in the
     * lookup error message.
     */
    public OrderConfirmationActivity$OrderItensAdapter$MyViewHolder_ViewBinding(OrderConfirmationActivity.OrderItensAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.btPlus = Utils.findRequiredViewAsType(source, R.id.btPlus, "field 'btPlus'", Button.class);
        target.tvNomePro = Utils.findRequiredViewAsType(source, R.id.tvNamePro, "field 'tvNomePro'", TextView.class);
        target.imbMinus = Utils.findRequiredViewAsType(source, R.id.imbMinus, "field 'imbMinus'", Button.class);
        target.tvDescItem = Utils.findRequiredViewAsType(source, R.id.tvDescItem, "field 'tvDescItem'", TextView.class);
        target.tvQtdItem = Utils.findRequiredViewAsType(source, R.id.tvQtdItem, "field 'tvQtdItem'", TextView.class);
        target.tvTotalItem = Utils.findRequiredViewAsType(source, R.id.tvTotalItem, "field 'tvTotalItem'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderConfirmationActivity.OrderItensAdapter.MyViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are nulled, so a failure part-way
        // still marks the binding as released.
        this.target = null;

        target.btPlus = null;
        target.tvNomePro = null;
        target.imbMinus = null;
        target.tvDescItem = null;
        target.tvQtdItem = null;
        target.tvTotalItem = null;
    }
}
