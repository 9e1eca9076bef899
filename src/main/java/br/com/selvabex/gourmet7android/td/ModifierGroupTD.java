/*
 * Binds the ModifierGroup model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ModifierGroup;

public class ModifierGroupTD extends TableDefinition<ModifierGroup> {

    public ModifierGroupTD() {
        super(ModifierGroup.class);
    }
}
