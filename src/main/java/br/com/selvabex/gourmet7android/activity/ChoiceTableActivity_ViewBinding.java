/*
 * Binds the annotated fields of ChoiceTableActivity to views found by id under a source view, and
 * wires the enter and map buttons to the activity's click handlers. The two button views are kept
 * so that unbind can detach their listeners after it nulls every bound field. Only one unbind is
 * allowed per instance.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class ChoiceTableActivity_ViewBinding implements Unbinder {
  private ChoiceTableActivity target;

  private View btEnterTableView;

  private View btTableMapView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public ChoiceTableActivity_ViewBinding(ChoiceTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceTableActivity_ViewBinding(final ChoiceTableActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string names the field and the method, so the error raised for a missing
    // view says what needed it.
    view = Utils.findRequiredView(source, R.id.btEnterTable, "field 'btEnterTable' and method 'clickEnterTable'");
    target.btEnterTable = Utils.castView(view, R.id.btEnterTable, "field 'btEnterTable'", Button.class);
    btEnterTableView = view;
    // The debouncing listener filters rapid repeated clicks before it calls the activity handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnterTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.btTableMap, "field 'btTableMap' and method 'clickTableMap'");
    target.btTableMap = Utils.castView(view, R.id.btTableMap, "field 'btTableMap'", Button.class);
    btTableMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTableMap();
      }
    });
    target.etNumberTable = Utils.findRequiredViewAsType(source, R.id.etNumberTable, "field 'etNumberTable'", EditText.class);
    target.inputNumberTable = Utils.findRequiredViewAsType(source, R.id.input_number_table, "field 'inputNumberTable'", TextInputLayout.class);
    target.etNumberCommand = Utils.findRequiredViewAsType(source, R.id.etNumberCommand, "field 'etNumberCommand'", EditText.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_choice_location, "field 'etLocation'", EditText.class);
    target.inputNumberCommand = Utils.findRequiredViewAsType(source, R.id.input_number_command, "field 'inputNumberCommand'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ChoiceTableActivity target = this.target;
    // A second unbind fails, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later call hits the guard above.
    this.target = null;

    target.toolbar = null;
    target.btEnterTable = null;
    target.btTableMap = null;
    target.etNumberTable = null;
    target.inputNumberTable = null;
    target.etNumberCommand = null;
    target.etLocation = null;
    target.inputNumberCommand = null;

    // The listeners are removed so that the buttons no longer call back into the activity.
    btEnterTableView.setOnClickListener(null);
    btEnterTableView = null;
    btTableMapView.setOnClickListener(null);
    btTableMapView = null;
  }
}
