/*
 * Ties DroidDao to the Product model: the constructor hands the entity class, table definition and
 * database to the parent, and defines nothing more.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Product;

public class ProductDao extends DroidDao<Product, Long, Long> {

	public ProductDao(TableDefinition<Product> tableDefinition, SQLiteDatabase db) {
		super(Product.class, tableDefinition, db);
	}
}
