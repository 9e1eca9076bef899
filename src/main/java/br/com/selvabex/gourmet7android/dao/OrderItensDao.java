/*
 * Specializes DroidDao for OrderItens; the constructor hands the entity class, the table
 * definition and the database to the parent, adding no other members.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.OrderItens;

public class OrderItensDao extends DroidDao<OrderItens, Long, Long> {

	public OrderItensDao(TableDefinition<OrderItens> tableDefinition, SQLiteDatabase db) {
		super(OrderItens.class, tableDefinition, db);
	}
}
