/*
 * Ties the Pizza model class to TableDefinition, through which OpenHelper creates and upgrades its
 * table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Pizza;

public class PizzaTD extends TableDefinition<Pizza> {

    public PizzaTD() {
        super(Pizza.class);
    }
}
