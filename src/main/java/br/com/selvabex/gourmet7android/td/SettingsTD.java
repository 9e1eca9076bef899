/*
 * Binds the Settings model class to TableDefinition; OpenHelper creates and upgrades its table
 * before every other one.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Settings;

public class SettingsTD extends TableDefinition<Settings> {
    public SettingsTD() {
        super(Settings.class);
    }
}
