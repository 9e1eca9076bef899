/*
 * Ties DroidDao to the ObsItPed model; its only code is a constructor handing the entity class,
 * table definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ObsItPed;

public class ObsItPedDao extends DroidDao<ObsItPed, Long, Long> {

	public ObsItPedDao(TableDefinition<ObsItPed> tableDefinition, SQLiteDatabase db) {
		super(ObsItPed.class, tableDefinition, db);
	}
}
