/*
 * Ties the Tables model class to the generic TableDefinition by passing its class to the
 * superclass.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Tables;

public class TablesTD extends TableDefinition<Tables> {
    public TablesTD() {
        super(Tables.class);
    }
}
