/*
 * Ties DroidDao to the Order model: the constructor forwards the entity class, table definition
 * and database to the parent, and nothing else is defined.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Order;

public class OrderDao extends DroidDao<Order, Long, Long> {

	public OrderDao(TableDefinition<Order> tableDefinition, SQLiteDatabase db) {
		super(Order.class, tableDefinition, db);
	}
}
