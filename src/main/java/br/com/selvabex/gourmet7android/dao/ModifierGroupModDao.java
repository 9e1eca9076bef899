/*
 * Ties DroidDao to the ModifierGroupMod model: the constructor passes the entity class together
 * with the given table definition and database to the parent, with no other members.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.ModifierGroupMod;

public class ModifierGroupModDao extends DroidDao<ModifierGroupMod, Long, Long> {

    public ModifierGroupModDao(TableDefinition<ModifierGroupMod> tableDefinition, SQLiteDatabase db) {
        super(ModifierGroupMod.class, tableDefinition, db);
    }
}
