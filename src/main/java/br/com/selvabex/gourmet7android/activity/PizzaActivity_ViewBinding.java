/*
 * Binds PizzaActivity's toolbar, tab strip and pager fields to views found by id, by default in
 * the window's decor view, and throws if any id is missing. unbind nulls those fields and throws
 * if called a second time.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.util.CustomTabStrip;
import br.com.selvabex.gourmet7android.util.CustomViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PizzaActivity_ViewBinding implements Unbinder {
  private PizzaActivity target;

  @UiThread
  public PizzaActivity_ViewBinding(PizzaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PizzaActivity_ViewBinding(PizzaActivity target, View source) {
    this.target = target;

    // The toolbar must be bound here before onCreate passes it to setSupportActionBar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabsprodpizza, "field 'tabs'", CustomTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pagerpizza, "field 'pager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PizzaActivity target = this.target;
    // Clearing target first makes any later unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.pager = null;
  }
}
