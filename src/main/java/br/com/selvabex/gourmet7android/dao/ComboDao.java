/*
 * Ties DroidDao to the Combo model: the constructor passes the entity class, table definition and
 * database up, and no further members exist.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Combo;

public class ComboDao extends DroidDao<Combo, Long, Long> {

    public ComboDao(TableDefinition<Combo> tableDefinition, SQLiteDatabase db) {
        super(Combo.class, tableDefinition, db);
    }
}
