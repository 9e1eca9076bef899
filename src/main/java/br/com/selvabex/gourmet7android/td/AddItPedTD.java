/*
 * Binds the AddItPed model class to TableDefinition, which OpenHelper calls to create and upgrade
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.AddItPed;

public class AddItPedTD extends TableDefinition<AddItPed> {

    public AddItPedTD() {
        super(AddItPed.class);
    }
}
