/*
 * Ties DroidDao to the Modifier model; its only code is a constructor passing the entity class,
 * table definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Modifier;

public class ModifierDao extends DroidDao<Modifier, Long, Long> {

    public ModifierDao(TableDefinition<Modifier> tableDefinition, SQLiteDatabase db) {
        super(Modifier.class, tableDefinition, db);
    }
}
