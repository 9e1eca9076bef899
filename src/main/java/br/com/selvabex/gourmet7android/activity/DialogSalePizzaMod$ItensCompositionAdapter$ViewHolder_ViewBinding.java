/*
 * Fills a composition-item row holder's cbModifier from the row view's cbModifier CheckBox,
 * throwing if that view is missing or is not a CheckBox, and clears it again on unbind.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.CheckBox;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogSalePizzaMod$ItensCompositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogSalePizzaMod.ItensCompositionAdapter.ViewHolder target;

  public DialogSalePizzaMod$ItensCompositionAdapter$ViewHolder_ViewBinding(DialogSalePizzaMod.ItensCompositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbModifier = Utils.findRequiredViewAsType(source, R.id.cbModifier, "field 'cbModifier'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DialogSalePizzaMod.ItensCompositionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the field makes any second unbind fail the check above.
    this.target = null;

    target.cbModifier = null;
  }
}
