/*
 * Binds the Composition model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Composition;

public class CompositionTD extends TableDefinition<Composition> {
    public CompositionTD(){
        super(Composition.class);
    }
}
