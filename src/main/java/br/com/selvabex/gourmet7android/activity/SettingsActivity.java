/*
 * Edits the server IP and port kept in a single Settings row. On open, if the settings table has
 * any rows, row 1 is loaded into the fields and the screen switches to update mode. Save copies
 * the fields into that object with codigo 1, updates or inserts it, and returns to MainActivity.
 * Cancel returns without saving, and both paths finish this activity.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;


import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Settings;
import br.com.selvabex.gourmet7android.td.SettingsTD;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SettingsActivity extends DroidActivity {
    @BindView(R.id.et_settings_ip) EditText etSettingsIp;
    @BindView(R.id.et_settings_port) EditText etSettingsPort;
    @BindView(R.id.bt_settings_save) Button btSettingsSave;
    @BindView(R.id.bt_settings_cancel) Button btSettingsCancel;

    private Settings settings;
    private SettingsDao settingsDao;

    /**
     * Decides between update and insert in clickSave; it is set only when the table already has
     * rows.
     */
    Boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        settingsDao = new SettingsDao(new SettingsTD(), dataManager.getDatabase());
        this.settings = new Settings();
        if(!settingsDao.getAll().isEmpty()){
            isUpdate = true;
            // Reads key 1, the same codigo that clickSave assigns before writing.
            this.settings = settingsDao.get(1L);
            etSettingsIp.setText(this.settings.getIpconf());
            etSettingsPort.setText(this.settings.getPortaconf());
        }
    }

    @OnClick(R.id.bt_settings_cancel)
    void clickCancel() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.bt_settings_save)
    void clickSave() {
        // Fixing codigo at 1 makes every save target the same single row.
        this.settings.setCodigo(1L);
        this.settings.setIpconf(etSettingsIp.getText().toString());
        this.settings.setPortaconf(etSettingsPort.getText().toString());
        try {
            if(isUpdate)
                settingsDao.update(this.settings, this.settings.getCodconf());
            else
                settingsDao.save(this.settings);
        } catch (Exception e) {
            // Errors are only printed, so callMain still runs and the screen closes even if saving
            // failed.
            e.printStackTrace();
        }
        callMain();
    }

    private void callMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
