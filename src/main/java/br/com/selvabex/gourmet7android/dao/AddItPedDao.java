/*
 * Ties DroidDao to the AddItPed model: the constructor hands the entity class, table definition
 * and database to the parent, and the class adds nothing else.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.AddItPed;

public class AddItPedDao extends DroidDao<AddItPed, Long, Long> {

	public AddItPedDao(TableDefinition<AddItPed> tableDefinition, SQLiteDatabase db) {
		super(AddItPed.class, tableDefinition, db);
	}
}
