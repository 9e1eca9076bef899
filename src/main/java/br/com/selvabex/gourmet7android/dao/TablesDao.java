/*
 * Specializes DroidDao for Tables with Long as both other type arguments; the constructor forwards
 * the class, table definition and database unchanged.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Tables;

public class TablesDao extends DroidDao<Tables, Long, Long> {

	public TablesDao(TableDefinition<Tables> tableDefinition, SQLiteDatabase db) {
		super(Tables.class, tableDefinition, db);
	}
}
