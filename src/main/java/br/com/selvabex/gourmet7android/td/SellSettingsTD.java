/*
 * Binds the SellSettings model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.SellSettings;

public class SellSettingsTD extends TableDefinition<SellSettings> {

    public SellSettingsTD() {
        super(SellSettings.class);
    }
}
