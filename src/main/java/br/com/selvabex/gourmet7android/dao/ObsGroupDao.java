/*
 * Specializes DroidDao for ObsGroup; the constructor forwards the entity class, table definition
 * and database to the parent and adds no behaviour.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ObsGroup;

public class ObsGroupDao extends DroidDao<ObsGroup, Long, Long> {

	public ObsGroupDao(TableDefinition<ObsGroup> tableDefinition, SQLiteDatabase db) {
		super(ObsGroup.class, tableDefinition, db);
	}
}
