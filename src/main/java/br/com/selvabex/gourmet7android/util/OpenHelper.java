/*
 * Manages the app's SQLite database through SQLiteOpenHelper. The framework calls onCreate for a
 * new file, or onUpgrade when the stored version is lower than the one passed to the constructor.
 * Each of these hands the work to the same fixed list of table definitions, one per model class,
 * in the same order. After that, onOpen turns on foreign-key enforcement for writable connections.
 * All schema SQL lives in the definitions; this class only fixes their order and how failures are
 * handled.
 */
package br.com.selvabex.gourmet7android.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import br.com.selvabex.gourmet7android.td.AddItPedTD;
import br.com.selvabex.gourmet7android.td.AssemblyStepTD;
import br.com.selvabex.gourmet7android.td.ComboTD;
import br.com.selvabex.gourmet7android.td.CompModTD;
import br.com.selvabex.gourmet7android.td.CompositionTD;
import br.com.selvabex.gourmet7android.td.CutlerySettingsTD;
import br.com.selvabex.gourmet7android.td.DelItPedTD;
import br.com.selvabex.gourmet7android.td.FeedstockTD;
import br.com.selvabex.gourmet7android.td.ItensCompositionTD;
import br.com.selvabex.gourmet7android.td.ItensPizzaTD;
import br.com.selvabex.gourmet7android.td.ModifierGroupModTD;
import br.com.selvabex.gourmet7android.td.ModifierGroupTD;
import br.com.selvabex.gourmet7android.td.ModifierTD;
import br.com.selvabex.gourmet7android.td.ObsGroupTD;
import br.com.selvabex.gourmet7android.td.ObsItPedTD;
import br.com.selvabex.gourmet7android.td.ObservationsTD;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.PizzaGroupTD;
import br.com.selvabex.gourmet7android.td.PizzaTD;
import br.com.selvabex.gourmet7android.td.ProductGroupTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.td.SizeTD;
import br.com.selvabex.gourmet7android.td.UserTD;

public class OpenHelper extends SQLiteOpenHelper {
    /**
     * name is the database file (null gives an in-memory database), and factory may be null for
     * default cursors. version must be at least 1; raising it is what makes the framework call
     * onUpgrade.
     */
    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * SQLite keeps foreign-key enforcement off by default and per connection, so it has to be
     * switched on at every open. The framework calls this after onCreate or onUpgrade.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            db.execSQL("PRAGMA foreign_keys=ON;PRAGMA encoding = \"UTF-8\";");
        }
    }

    /**
     * A fresh install runs only this list and never onUpgrade. Adding a model therefore means
     * adding its definition here and at the same position in onUpgrade.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Tables are created one after another in this order. The first exception skips all
        // remaining definitions, is logged and passed on, so SQLiteOpenHelper rolls the creation
        // back, records no version and calls onCreate again on the next open.
        try {
            new SettingsTD().onCreate(db);
            new ModifierTD().onCreate(db);
            new ModifierGroupTD().onCreate(db);
            new ModifierGroupModTD().onCreate(db);
            new ProductGroupTD().onCreate(db);
            new ProductTD().onCreate(db);
            new ObservationsTD().onCreate(db);
            new ObsGroupTD().onCreate(db);
            new SizeTD().onCreate(db);
            new UserTD().onCreate(db);
            new CompositionTD().onCreate(db);
            new CompModTD().onCreate(db);
            new OrderTD().onCreate(db);
            new OrderItensTD().onCreate(db);
            new AssemblyStepTD().onCreate(db);
            new ComboTD().onCreate(db);
            new PizzaTD().onCreate(db);
            new ItensPizzaTD().onCreate(db);
            new AddItPedTD().onCreate(db);
            new ObsItPedTD().onCreate(db);
            new DelItPedTD().onCreate(db);
            new ItensCompositionTD().onCreate(db);
            new FeedstockTD().onCreate(db);
            new SellSettingsTD().onCreate(db);
            new CutlerySettingsTD().onCreate(db);
            new PizzaGroupTD().onCreate(db);

        } catch (Exception e) {
            Log.e("erroCriaBanco: ", e.getMessage());
            e.printStackTrace();
            // Rethrowing the caught Exception compiles without a throws clause because Java's
            // precise rethrow sees that the try block throws only unchecked exceptions.
            throw e;
        }

    }

    /**
     * The framework calls this inside a transaction, and only when oldVersion is less than
     * newVersion. Each definition decides from the two numbers what to change, if anything.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Keep this order in step with onCreate. Each definition receives the same old and new
        // versions. An exception skips the remaining definitions, prints a stack trace and is
        // passed on, so the upgrade is rolled back, the stored version stays at oldVersion and the
        // next open tries again.
        try {
            // Versions are passed as they are. A jump from 1 to 3 arrives as one call per
            // definition with 1 and 3, not as separate steps through 2.
            new SettingsTD().onUpgrade(db, oldVersion, newVersion);
            new ModifierTD().onUpgrade(db, oldVersion, newVersion);
            new ModifierGroupTD().onUpgrade(db, oldVersion, newVersion);
            new ModifierGroupModTD().onUpgrade(db, oldVersion, newVersion);
            new ProductGroupTD().onUpgrade(db, oldVersion, newVersion);
            new ProductTD().onUpgrade(db, oldVersion, newVersion);
            new ObservationsTD().onUpgrade(db, oldVersion, newVersion);
            new ObsGroupTD().onUpgrade(db, oldVersion, newVersion);
            new SizeTD().onUpgrade(db, oldVersion, newVersion);
            new UserTD().onUpgrade(db, oldVersion, newVersion);
            new CompositionTD().onUpgrade(db, oldVersion, newVersion);
            new CompModTD().onUpgrade(db, oldVersion, newVersion);
            new OrderTD().onUpgrade(db, oldVersion, newVersion);
            new OrderItensTD().onUpgrade(db, oldVersion, newVersion);
            new AssemblyStepTD().onUpgrade(db, oldVersion, newVersion);
            new ComboTD().onUpgrade(db, oldVersion, newVersion);
            new PizzaTD().onUpgrade(db, oldVersion, newVersion);
            new ItensPizzaTD().onUpgrade(db, oldVersion, newVersion);
            new AddItPedTD().onUpgrade(db, oldVersion, newVersion);
            new ObsItPedTD().onUpgrade(db, oldVersion, newVersion);
            new DelItPedTD().onUpgrade(db, oldVersion, newVersion);
            new ItensCompositionTD().onUpgrade(db, oldVersion, newVersion);
            new FeedstockTD().onUpgrade(db, oldVersion, newVersion);
            new SellSettingsTD().onUpgrade(db, oldVersion, newVersion);
            new CutlerySettingsTD().onUpgrade(db, oldVersion, newVersion);
            new PizzaGroupTD().onUpgrade(db, oldVersion, newVersion);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }
}
