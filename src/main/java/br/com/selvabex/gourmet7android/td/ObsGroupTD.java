/*
 * Binds the ObsGroup model class to TableDefinition, which OpenHelper calls to create and upgrade
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ObsGroup;

public class ObsGroupTD extends TableDefinition<ObsGroup> {

    public ObsGroupTD() {
        super(ObsGroup.class);
    }
}
