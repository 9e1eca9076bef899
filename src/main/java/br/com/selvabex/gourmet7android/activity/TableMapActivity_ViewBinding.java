/*
 * Fills the activity's gvTableMap GridView and toolbar from a view tree, and clears them again
 * later. The one-argument constructor searches the window's decor view. Binding throws if either
 * id is missing, and unbind nulls both fields.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TableMapActivity_ViewBinding implements Unbinder {
  private TableMapActivity target;

  public TableMapActivity_ViewBinding(TableMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TableMapActivity_ViewBinding(TableMapActivity target, View source) {
    this.target = target;

    target.gvTableMap = Utils.findRequiredViewAsType(source, R.id.gvTableMap, "field 'gvTableMap'", GridView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TableMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind call fail fast.
    this.target = null;

    target.gvTableMap = null;
    target.toolbar = null;
  }
}
