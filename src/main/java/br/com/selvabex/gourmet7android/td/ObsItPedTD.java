/*
 * Binds the ObsItPed model class to TableDefinition, which OpenHelper calls to create and upgrade
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ObsItPed;

public class ObsItPedTD extends TableDefinition<ObsItPed> {
    public ObsItPedTD() {
        super(ObsItPed.class);
    }
}
