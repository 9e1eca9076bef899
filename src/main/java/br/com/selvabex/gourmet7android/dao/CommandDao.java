/*
 * Specializes DroidDao for Command; its only code is a constructor that forwards the entity class,
 * table definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Command;

public class CommandDao extends DroidDao<Command, Long, Long> {

	public CommandDao(TableDefinition<Command> tableDefinition, SQLiteDatabase db) {
		super(Command.class, tableDefinition, db);
	}
}
