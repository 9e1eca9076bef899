/*
 * Connects ProdComboActivity's toolbar and product grid, searching either its window's decor view
 * or a given root view. It fails fast when either id is missing or has the wrong type. unbind sets
 * both fields to null and rejects a second call.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProdComboActivity_ViewBinding implements Unbinder {
  private ProdComboActivity target;

  public ProdComboActivity_ViewBinding(ProdComboActivity target) {
    // The one-argument form uses the activity's whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ProdComboActivity_ViewBinding(ProdComboActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.gvProductCombo = Utils.findRequiredViewAsType(source, R.id.gvProductCombo, "field 'gvProductCombo'", GridView.class);
  }

  @Override
  public void unbind() {
    ProdComboActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.gvProductCombo = null;
  }
}
