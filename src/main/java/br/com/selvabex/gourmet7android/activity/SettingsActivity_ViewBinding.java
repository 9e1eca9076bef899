/*
 * Links SettingsActivity's two text fields and two buttons to layout views, and routes the save
 * and cancel buttons to clickSave and clickCancel. It keeps the clicked views so unbind can detach
 * their listeners after clearing the activity's fields. A second unbind throws.
 */
package br.com.selvabex.gourmet7android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import br.com.selvabex.gourmet7android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Held separately because the target's button fields are nulled in unbind before the listeners
   * are removed.
   */
  private View saveClickView;
  private View cancelClickView;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    target.etSettingsIp = Utils.findRequiredViewAsType(source, R.id.et_settings_ip, "field 'etSettingsIp'", EditText.class);
    target.etSettingsPort = Utils.findRequiredViewAsType(source, R.id.et_settings_port, "field 'etSettingsPort'", EditText.class);
    // findRequiredView fails with a message naming both the field and the click method when the id
    // is missing.
    View btSettingsSave = Utils.findRequiredView(source, R.id.bt_settings_save, "field 'btSettingsSave' and method 'clickSave'");
    target.btSettingsSave = Utils.castView(btSettingsSave, R.id.bt_settings_save, "field 'btSettingsSave'", Button.class);
    saveClickView = btSettingsSave;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run
    // clickSave twice.
    btSettingsSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    View btSettingsCancel = Utils.findRequiredView(source, R.id.bt_settings_cancel, "field 'btSettingsCancel' and method 'clickCancel'");
    target.btSettingsCancel = Utils.castView(btSettingsCancel, R.id.bt_settings_cancel, "field 'btSettingsCancel'", Button.class);
    cancelClickView = btSettingsCancel;
    btSettingsCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Throws on a second call, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSettingsIp = null;
    target.etSettingsPort = null;
    target.btSettingsSave = null;
    target.btSettingsCancel = null;

    // Removing the listeners stops the buttons from calling into the released activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
