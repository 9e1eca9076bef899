/*
 * Specializes DroidDao for PizzaGroup with Long as both other type arguments; the constructor
 * passes the class, table definition and database up unchanged.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.PizzaGroup;

public class PizzaGroupDao extends DroidDao<PizzaGroup, Long, Long> {

	public PizzaGroupDao(TableDefinition<PizzaGroup> tableDefinition, SQLiteDatabase db) {
		super(PizzaGroup.class, tableDefinition, db);
	}
}
