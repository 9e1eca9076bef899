/*
 * Connects the cbModifier field of a modifier-list row holder to the check box in its inflated
 * row, and sets that field back to null on unbind.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.CheckBox;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogSaleMod$ModifierAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogSaleMod.ModifierAdapter.ViewHolder target;

  public DialogSaleMod$ModifierAdapter$ViewHolder_ViewBinding(
      DialogSaleMod.ModifierAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails when the row has no view with this id or that view is not a CheckBox, and
    // the message names the field.
    target.cbModifier = Utils.findRequiredViewAsType(source, R.id.cbModifier, "field 'cbModifier'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DialogSaleMod.ModifierAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbModifier = null;
  }
}
