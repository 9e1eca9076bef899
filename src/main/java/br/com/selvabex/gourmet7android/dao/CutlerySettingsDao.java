/*
 * Ties DroidDao to the CutlerySettings model: the constructor passes the entity class with the
 * given table definition and database to the parent, and adds nothing more.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.CutlerySettings;

public class CutlerySettingsDao extends DroidDao<CutlerySettings, Long, Long> {

    public CutlerySettingsDao(TableDefinition<CutlerySettings> tableDefinition, SQLiteDatabase db) {
        super(CutlerySettings.class, tableDefinition, db);
    }
}
