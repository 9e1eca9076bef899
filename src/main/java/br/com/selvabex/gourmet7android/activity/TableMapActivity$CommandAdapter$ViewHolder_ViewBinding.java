/*
 * Fills the Button bt and the TextView txtLocalizacao of a command-grid cell holder from the cell
 * view, and clears them again later. The constructor throws if either id is missing from the view
 * or has the wrong type, and unbind sets both fields to null.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TableMapActivity$CommandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TableMapActivity.CommandAdapter.ViewHolder target;

  public TableMapActivity$CommandAdapter$ViewHolder_ViewBinding(
      TableMapActivity.CommandAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", Button.class);
    target.txtLocalizacao = Utils.findRequiredViewAsType(source, R.id.txtLocalizacao, "field 'txtLocalizacao'", TextView.class);
  }

  @Override
  public void unbind() {
    TableMapActivity.CommandAdapter.ViewHolder target = this.target;
    // The first unbind drops target, so a second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt = null;
    target.txtLocalizacao = null;
  }
}
