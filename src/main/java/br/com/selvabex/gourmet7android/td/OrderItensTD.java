/*
 * Binds the OrderItens model class to TableDefinition, which OpenHelper calls to create and
 * upgrade its table.
 */
package br.com.selvabex.gourmet7android.td;

import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.OrderItens;

public class OrderItensTD extends TableDefinition<OrderItens> {
    public OrderItensTD() {
        super(OrderItens.class);
    }
}
