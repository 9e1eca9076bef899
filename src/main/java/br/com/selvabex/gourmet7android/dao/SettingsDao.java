/*
 * Specializes DroidDao for Settings; its only code is a constructor that forwards the entity
 * class, table definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Settings;

public class SettingsDao extends DroidDao<Settings, Long, Long> {

	public SettingsDao(TableDefinition<Settings> tableDefinition, SQLiteDatabase db) {
		super(Settings.class, tableDefinition, db);
	}
}
