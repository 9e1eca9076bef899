/*
 * Binds the ItensPizza model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ItensPizza;

public class ItensPizzaTD extends TableDefinition<ItensPizza> {
    public ItensPizzaTD() {
        super(ItensPizza.class);
    }
}
