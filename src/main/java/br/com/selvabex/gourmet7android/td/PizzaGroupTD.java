/*
 * Binds the PizzaGroup model class to TableDefinition; OpenHelper creates and upgrades its table
 * last of all.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.PizzaGroup;

public class PizzaGroupTD extends TableDefinition<PizzaGroup> {
    public PizzaGroupTD() {
        super(PizzaGroup.class);
    }
}
