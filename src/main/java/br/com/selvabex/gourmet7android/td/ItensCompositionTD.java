/*
 * Binds the ItensComposition model class to the generic TableDefinition, which OpenHelper calls to
 * create and upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ItensComposition;

public class ItensCompositionTD extends TableDefinition<ItensComposition> {

    public ItensCompositionTD() {
        super(ItensComposition.class);
    }
}
