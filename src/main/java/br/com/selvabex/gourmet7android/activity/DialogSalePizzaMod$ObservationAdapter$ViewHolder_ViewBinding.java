/*
 * Connects an observation row's view holder to the row's cbModifier CheckBox at construction,
 * where a missing or wrongly typed view throws, and disconnects it on a single unbind call.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.CheckBox;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogSalePizzaMod$ObservationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogSalePizzaMod.ObservationAdapter.ViewHolder target;

  public DialogSalePizzaMod$ObservationAdapter$ViewHolder_ViewBinding(DialogSalePizzaMod.ObservationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbModifier = Utils.findRequiredViewAsType(source, R.id.cbModifier, "field 'cbModifier'", CheckBox.class);
  }

  @Override
  public void unbind() {
    DialogSalePizzaMod.ObservationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference here is what turns a second unbind into the exception above.
    this.target = null;

    target.cbModifier = null;
  }
}
