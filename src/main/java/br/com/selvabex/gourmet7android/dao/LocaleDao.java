/*
 * Specializes DroidDao for the app's own Locale model class; the constructor forwards the class,
 * table definition and database to the parent.
 */
package br.com.selvabex.gourmet7android.dao;

import android.database.sqlite.SQLiteDatabase;

import br.com.selvabex.gourmet7android.droidpersistence.dao.DroidDao;
import br.com.selvabex.gourmet7android.droidpersistence.dao.TableDefinition;
import br.com.selvabex.gourmet7android.model.Locale;

public class LocaleDao extends DroidDao<Locale, Long, Long> {

    public LocaleDao(TableDefinition<Locale> tableDefinition, SQLiteDatabase db) {
        super(Locale.class, tableDefinition, db);
    }
}
