/*
 * Ties DroidDao to the SellSettings model with Long for both other type arguments; the constructor
 * passes the class, table definition and database up unchanged.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.SellSettings;

public class SellSettingsDao extends DroidDao<SellSettings, Long, Long> {

	public SellSettingsDao(TableDefinition<SellSettings> tableDefinition, SQLiteDatabase db) {
		super(SellSettings.class, tableDefinition, db);
	}
}
