/*
 * Specializes DroidDao for ItensComposition with Long for both other type arguments; the
 * constructor forwards the entity class, table definition and database unchanged.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ItensComposition;

public class ItensCompositionDao extends DroidDao<ItensComposition, Long, Long> {

    public ItensCompositionDao(TableDefinition<ItensComposition> tableDefinition, SQLiteDatabase db) {
        super(ItensComposition.class, tableDefinition, db);
    }
}
