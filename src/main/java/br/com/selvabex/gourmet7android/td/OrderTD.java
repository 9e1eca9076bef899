/*
 * Ties the Order model class to TableDefinition, through which OpenHelper creates and upgrades its
 * table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Order;

public class OrderTD extends TableDefinition<Order> {

    public OrderTD() {
        super(Order.class);
    }
}
