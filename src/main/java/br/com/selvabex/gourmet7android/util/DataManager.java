package br.com.selvabex.gourmet7android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the app database gourmet7.db through OpenHelper.
 */
public class DataManager {
    private static final String DATABASE_NAME = "gourmet7.db";
    private static final int DATABASE_VERSION = 1;
    private final OpenHelper openHelper;
    private SQLiteDatabase database;

    public DataManager(Context context) {
        openHelper = new OpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            database = openHelper.getWritableDatabase();
        }
        return database;
    }
}
