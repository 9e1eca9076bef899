/*
 * Ties DroidDao to the User model; its only code is a constructor passing the entity class, table
 * definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.User;

public class UserDao extends DroidDao<User, Long, Long> {

	public UserDao(TableDefinition<User> tableDefinition, SQLiteDatabase db) {
		super(User.class, tableDefinition, db);
	}
}
