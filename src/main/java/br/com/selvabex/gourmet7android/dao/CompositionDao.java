/*
 * Specializes DroidDao for Composition; the constructor passes the Composition class, the table
 * definition and the database up, and the class adds no behaviour.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Composition;

public class CompositionDao extends DroidDao<Composition, Long, Long> {

    public CompositionDao(TableDefinition<Composition> tableDefinition, SQLiteDatabase db) {
        super(Composition.class, tableDefinition, db);
    }
}
