/*
 * Ties the Combo model class to TableDefinition, through which OpenHelper creates and upgrades its
 * table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Combo;

public class ComboTD extends TableDefinition<Combo> {

    public ComboTD() {
        super(Combo.class);
    }
}
