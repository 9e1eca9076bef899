/*
 * Specializes DroidDao for Observations with Long for both other type arguments; the constructor
 * passes the class, table definition and database up unchanged.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Observations;

public class ObservationsDao extends DroidDao<Observations, Long, Long> {

	public ObservationsDao(TableDefinition<Observations> tableDefinition, SQLiteDatabase db) {
		super(Observations.class, tableDefinition, db);
	}
}
