/*
 * Connects a pizza-modifier dialog's views and buttons to the dialog and releases them on unbind.
 * Lookups run in the constructor against one root view, and any missing or mistyped view stops the
 * binding with an exception. The two button listeners capture the dialog, so unbind removes them
 * as well as nulling the fields, and a second unbind throws.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the views of a DialogSalePizzaMod to its fields and the save and cancel buttons to clickSave and
 * clickCancel. ButterKnife.bind(this) looks them up in the dialog's decor view.
 */
public class DialogSalePizzaMod_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as used
   * up.
   */
  private DialogSalePizzaMod target;

  /**
   * The save button is kept here as well as in the dialog's field, because unbind nulls that field
   * before it removes the listener.
   */
  private View saveView;

  private View cancelView;

  public DialogSalePizzaMod_ViewBinding(DialogSalePizzaMod target) {
    // Starting from the window's decor view lets the lookups reach any view of the dialog's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DialogSalePizzaMod_ViewBinding(final DialogSalePizzaMod target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class fails here with the quoted field name in the
    // message.
    target.gvModifiers = Utils.findRequiredViewAsType(source, R.id.gvModifiers, "field 'gvModifiers'", GridView.class);
    target.gvObservation = Utils.findRequiredViewAsType(source, R.id.gvObservation, "field 'gvObservation'", GridView.class);
    target.gvComposition = Utils.findRequiredViewAsType(source, R.id.gvComposition, "field 'gvComposition'", GridView.class);
    target.etObservation = Utils.findRequiredViewAsType(source, R.id.etObservation, "field 'etObservation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btSaveMods, "field 'btSaveMods' and method 'clickSave'");
    target.btSaveMods = Utils.castView(view, R.id.btSaveMods, "field 'btSaveMods'", Button.class);
    saveView = view;
    // Taps are debounced, so repeated taps before the main thread runs again yield one clickSave
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btCancelMods, "field 'btCancelMods' and method 'clickCancel'");
    target.btCancelMods = Utils.castView(view, R.id.btCancelMods, "field 'btCancelMods'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    DialogSalePizzaMod target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvModifiers = null;
    target.gvObservation = null;
    target.gvComposition = null;
    target.etObservation = null;
    target.btSaveMods = null;
    target.btCancelMods = null;

    // Removing each listener breaks its hold on the dialog, after which clickSave and clickCancel
    // no longer fire.
    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
