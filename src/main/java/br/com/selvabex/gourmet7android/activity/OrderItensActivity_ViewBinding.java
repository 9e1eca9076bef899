/*
 * Wires OrderItensActivity's annotated fields to views found by id in a source view, by default
 * the window's decor view. It routes clicks on the floating button to clickTable through a
 * debouncing listener. unbind clears those fields and the listener, and may run only once.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class OrderItensActivity_ViewBinding implements Unbinder {
  private OrderItensActivity target;

  /**
   * The floating button view, kept so unbind can remove its click listener.
   */
  private View view2131230921;

  @UiThread
  public OrderItensActivity_ViewBinding(OrderItensActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderItensActivity_ViewBinding(final OrderItensActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source, and the message names the
    // field.
    target.recycleOrder = Utils.findRequiredViewAsType(source, R.id.recycleOrder, "field 'recycleOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabTable, "field 'fabTable' and method 'clickTable'");
    target.fabTable = Utils.castView(view, R.id.fabTable, "field 'fabTable'", FloatingActionButton.class);
    view2131230921 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap starts one
    // import.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTable();
      }
    });
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tvSubTotal, "field 'tvSubTotal'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvServ = Utils.findRequiredViewAsType(source, R.id.tvServ, "field 'tvServ'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItensActivity target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleOrder = null;
    target.fabTable = null;
    target.tvSubTotal = null;
    target.tvTotal = null;
    target.tvServ = null;
    target.tvDesc = null;

    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
