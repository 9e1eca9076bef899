/*
 * Ties DroidDao to the Size model: the constructor hands the entity class, table definition and
 * database to the parent, and no other members exist.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Size;

public class SizeDao extends DroidDao<Size, Long, Long> {

    public SizeDao(TableDefinition<Size> tableDefinition, SQLiteDatabase db) {
        super(Size.class, tableDefinition, db);
    }
}
