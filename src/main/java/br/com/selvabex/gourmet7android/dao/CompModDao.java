/*
 * Ties DroidDao to the CompMod model with Long as both other type arguments; the constructor
 * forwards its table definition and database unchanged.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.CompMod;

public class CompModDao extends DroidDao<CompMod, Long, Long> {

    public CompModDao(TableDefinition<CompMod> tableDefinition, SQLiteDatabase db) {
        super(CompMod.class, tableDefinition, db);
    }
}
