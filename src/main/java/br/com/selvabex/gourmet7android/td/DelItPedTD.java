/*
 * Binds the DelItPed model class to TableDefinition, which OpenHelper calls to create and upgrade
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.DelItPed;

public class DelItPedTD extends TableDefinition<DelItPed> {

    public DelItPedTD() {
        super(DelItPed.class);
    }
}
