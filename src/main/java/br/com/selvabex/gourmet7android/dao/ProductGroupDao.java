/*
 * Specializes DroidDao for ProductGroup; the constructor forwards the ProductGroup class, the
 * given table definition and the database to the parent, adding no behaviour.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ProductGroup;

public class ProductGroupDao extends DroidDao<ProductGroup, Long, Long> {

	public ProductGroupDao(TableDefinition<ProductGroup> tableDefinition, SQLiteDatabase db) {
		super(ProductGroup.class, tableDefinition, db);
	}
}
