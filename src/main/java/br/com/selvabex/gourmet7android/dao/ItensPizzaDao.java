/*
 * Ties DroidDao to the ItensPizza model: the constructor hands the entity class, table definition
 * and database to the parent, and no other members exist.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ItensPizza;

public class ItensPizzaDao extends DroidDao<ItensPizza, Long, Long> {

	public ItensPizzaDao(TableDefinition<ItensPizza> tableDefinition, SQLiteDatabase db) {
		super(ItensPizza.class, tableDefinition, db);
	}
}
