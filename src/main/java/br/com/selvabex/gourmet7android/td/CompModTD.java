/*
 * Binds the CompMod model class to TableDefinition, which OpenHelper calls to create and upgrade
 * its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.CompMod;

public class CompModTD extends TableDefinition<CompMod> {

    public CompModTD() {
        super(CompMod.class);
    }
}
