/*
 * Fills the table-number dialog holder's EditText etNumberTableCom and its Cancel and OK buttons
 * from the dialog view, throwing if any id is missing or has the wrong type. unbind nulls all
 * three fields, and it may run only once.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TypeSaleActivity$ViewHolder_ViewBinding implements Unbinder {
  private TypeSaleActivity.ViewHolder target;

  public TypeSaleActivity$ViewHolder_ViewBinding(TypeSaleActivity.ViewHolder target, View source) {
    this.target = target;

    target.etNumberTableCom = Utils.findRequiredViewAsType(source, R.id.etNumberTableCom, "field 'etNumberTableCom'", EditText.class);
    target.btCancelTabCom = Utils.findRequiredViewAsType(source, R.id.btCancelTabCom, "field 'btCancelTabCom'", Button.class);
    target.btOkTabCom = Utils.findRequiredViewAsType(source, R.id.btOkTabCom, "field 'btOkTabCom'", Button.class);
  }

  @Override
  public void unbind() {
    TypeSaleActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws IllegalStateException.
    this.target = null;

    target.etNumberTableCom = null;
    target.btCancelTabCom = null;
    target.btOkTabCom = null;
  }
}
