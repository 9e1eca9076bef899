/*
 * Binds an order-confirmation screen's views to the activity's fields and its add button to
 * clickAddItens. The constructor finds each view under the given root and attaches one debounced
 * listener. unbind nulls the fields and detaches that listener, and it may run once.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Connects the views of an OrderConfirmationActivity to its fields and the add button to
 * clickAddItens.
 */
public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a repeated unbind throw.
   */
  private OrderConfirmationActivity target;

  /**
   * Kept apart from the activity's fabPlus field so its listener can still be removed after that
   * field is nulled.
   */
  private View fabPlusView;

  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // The view is found by id and only then cast, so the error for a missing id names both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.fabPlus, "field 'fabPlus' and method 'clickAddItens'");
    target.fabPlus = Utils.castView(view, R.id.fabPlus, "field 'fabPlus'", FloatingActionButton.class);
    fabPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickAddItens();
      }
    });
    target.ckbReposition = Utils.findRequiredViewAsType(source, R.id.ckbReposition, "field 'ckbReposition'", CheckBox.class);
    // The field is tvTotalItens, but the layout id it binds to is tvTotalItensOrder.
    target.tvTotalItens = Utils.findRequiredViewAsType(source, R.id.tvTotalItensOrder, "field 'tvTotalItens'", TextView.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tvTotalText, "field 'tvTotalText'", TextView.class);
    target.recycleItensOrder = Utils.findRequiredViewAsType(source, R.id.recycleItensOrder, "field 'recycleItensOrder'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // The binding can be released once; a second call throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabPlus = null;
    target.ckbReposition = null;
    target.tvTotalItens = null;
    target.tvTotalText = null;
    target.recycleItensOrder = null;
    target.toolbar = null;

    // Detaching the listener stops taps from calling clickAddItens on an unbound activity.
    fabPlusView.setOnClickListener(null);
    fabPlusView = null;
  }
}
