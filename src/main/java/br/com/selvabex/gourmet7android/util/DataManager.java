/*
 * Gives each screen access to the app database through a helper object held in a static field. A
 * new DataManager reuses the helper while the application context stays the same and creates a new
 * one otherwise.
 */
package br.com.selvabex.gourmet7android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the app database gourmet7.db through OpenHelper. The screens share one helper, so the
 * app keeps one connection.
 */
public class DataManager {
    private static final String DATABASE_NAME = "gourmet7.db";
    private static final int DATABASE_VERSION = 1;
    private static OpenHelper sharedHelper;
    private static Context sharedContext;
    private final OpenHelper openHelper;

    public DataManager(Context context) {
        synchronized (DataManager.class) {
            // Replaced only when none exists yet or the application context differs; activities of
            // one process normally share one application context.
            if (sharedHelper == null || sharedContext != context.getApplicationContext()) {
                sharedContext = context.getApplicationContext();
                sharedHelper = new OpenHelper(sharedContext, DATABASE_NAME, null, DATABASE_VERSION);
            }
            openHelper = sharedHelper;
        }
    }

    public SQLiteDatabase getDatabase() {
        // Each call goes to the same helper, which opens the database on first use.
        return openHelper.getWritableDatabase();
    }
}
