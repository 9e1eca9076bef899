/*
 * Connects the combo grid item's button to its view holder. The constructor looks up btProdCombo
 * in the item view and fails if it is absent or not a Button. unbind clears that reference once.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProdComboActivity$ProdComboAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProdComboActivity.ProdComboAdapter.ViewHolder target;

  public ProdComboActivity$ProdComboAdapter$ViewHolder_ViewBinding(
      ProdComboActivity.ProdComboAdapter.ViewHolder target, View source) {
    this.target = target;

    target.btProdCombo = Utils.findRequiredViewAsType(source, R.id.btProdCombo, "field 'btProdCombo'", Button.class);
  }

  @Override
  public void unbind() {
    ProdComboActivity.ProdComboAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btProdCombo = null;
  }
}
