/*
 * Connects SaleActivity's toolbar, tab strip and pager by view id, searching its window's decor
 * view or a given root. It throws if any of them is missing or has the wrong type. unbind sets all
 * three fields to null and rejects being called twice.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;

public class SaleActivity_ViewBinding implements Unbinder {
  private SaleActivity target;

  public SaleActivity_ViewBinding(SaleActivity target) {
    // Searching the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SaleActivity_ViewBinding(SaleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabsprod, "field 'tabs'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.pager = null;
  }
}
