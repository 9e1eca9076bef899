/*
 * Ties DroidDao to the FeedStock model class; the constructor hands the class, table definition
 * and database to the parent and defines nothing else.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.FeedStock;

public class FeedstockDao extends DroidDao<FeedStock, Long, Long> {

	public FeedstockDao(TableDefinition<FeedStock> tableDefinition, SQLiteDatabase db) {
		super(FeedStock.class, tableDefinition, db);
	}
}
