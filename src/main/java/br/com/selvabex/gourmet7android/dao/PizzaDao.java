/*
 * Ties DroidDao to the Pizza model; its only code is a constructor that forwards the entity class,
 * table definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Pizza;

public class PizzaDao extends DroidDao<Pizza, Long, Long> {

	public PizzaDao(TableDefinition<Pizza> tableDefinition, SQLiteDatabase db) {
		super(Pizza.class, tableDefinition, db);
	}
}
