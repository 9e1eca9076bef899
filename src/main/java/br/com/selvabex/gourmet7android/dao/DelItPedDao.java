/*
 * Specializes DroidDao for DelItPed; its only code is a constructor that forwards the entity
 * class, table definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.DelItPed;

public class DelItPedDao extends DroidDao<DelItPed, Long, Long> {

	public DelItPedDao(TableDefinition<DelItPed> tableDefinition, SQLiteDatabase db) {
		super(DelItPed.class, tableDefinition, db);
	}
}
