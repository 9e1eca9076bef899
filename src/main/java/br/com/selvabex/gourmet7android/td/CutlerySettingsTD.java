/*
 * Binds the CutlerySettings model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.CutlerySettings;

public class CutlerySettingsTD extends TableDefinition<CutlerySettings> {

    public CutlerySettingsTD() {
        super(CutlerySettings.class);
    }
}
