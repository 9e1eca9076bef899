/*
 * Binds the Modifier model class to TableDefinition, which OpenHelper calls to create and upgrade
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Modifier;

public class ModifierTD extends TableDefinition<Modifier> {

    public ModifierTD() {
        super(Modifier.class);
    }
}
