/*
 * Specializes DroidDao for ModifierGroup with Long as both other type arguments; the constructor
 * forwards the entity class, table definition and database and adds nothing.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ModifierGroup;

public class ModifierGroupDao extends DroidDao<ModifierGroup, Long, Long> {

    public ModifierGroupDao(TableDefinition<ModifierGroup> tableDefinition, SQLiteDatabase db) {
        super(ModifierGroup.class, tableDefinition, db);
    }
}
