/*
 * Binds the ModifierGroupMod model class to the generic TableDefinition, which OpenHelper calls to
 * create and upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ModifierGroupMod;

public class ModifierGroupModTD extends TableDefinition<ModifierGroupMod> {

    public ModifierGroupModTD() {
        super(ModifierGroupMod.class);
    }
}
