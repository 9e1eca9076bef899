/*
 * Robolectric tests of the app's first screens (the launcher, SettingsActivity and MainActivity's
 * catalogue import) against the local server kept by ServerTestCase. Settings are checked straight
 * in the database through SettingsDao on row 1. Screens are chained by taking the activity each
 * one starts. The paths cover saving settings from scratch, updating the existing row, an empty IP
 * or port, the server stopping during the import, and a repeated import leaving the same row
 * counts.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.model.Settings;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.util.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTestCase {

    /**
     * Builds a new DAO on each call over the app's database, so every read sees what the
     * activities have written by then.
     */
    private static SettingsDao settingsDao() {
        return new SettingsDao(new SettingsTD(), new DataManager(RuntimeEnvironment.getApplication()).getDatabase());
    }

    @Test
    public void launcherWithoutSettingsOpensSettingsWhichSavesAndImports() throws Exception {
        // With row 1 gone the app has no settings, which must make the launcher hand over to
        // SettingsActivity below.
        settingsDao().delete(1L);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher class comes from the manifest's launch intent instead of being named, so
        // the test follows whichever activity the manifest marks as launcher.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        Activity settings = startNext(main, SettingsActivity.class);
        type(settings, R.id.et_settings_ip, "127.0.0.1");
        type(settings, R.id.et_settings_port, String.valueOf(server.getPort()));
        click(settings, R.id.bt_settings_save);

        Settings row = settingsDao().get(1L);
        assertEquals("127.0.0.1", row.getIpconf());
        assertEquals(String.valueOf(server.getPort()), row.getPortaconf());
        Activity again = startNext(settings, MainActivity.class);
        // The login panel becomes visible only once the import has ended, so the test waits for it
        // rather than asserting at once.
        idleUntil(() -> again.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
    }

    /**
     * Saving over the existing settings must leave a single row; a count of one shows the row was
     * updated, not added.
     */
    @Test
    public void settingsUpdateTheExistingRow() {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        type(settings, R.id.et_settings_port, "9999");
        click(settings, R.id.bt_settings_save);
        assertEquals(1, settingsDao().getAll().size());
        assertEquals("9999", settingsDao().get(1L).getPortaconf());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The first pass clears the IP and the second clears the port. The other field keeps what is
     * already saved, which on the second pass is the valid address saved at the end of the first.
     */
    @Test
    public void emptyIpOrPortKeepsTheStartScreenAndSettingsOpenAgain() throws Exception {
        for (int field : new int[]{R.id.et_settings_ip, R.id.et_settings_port}) {
            Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            type(settings, field, "");
            click(settings, R.id.bt_settings_save);
            Activity main = startNext(settings, MainActivity.class);
            // A missing value must show the check-settings toast, keep the login panel hidden and
            // leave MainActivity open, so its settings button stays reachable.
            assertEquals(main.getString(R.string.check_settings_conection), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
            assertFalse(main.isFinishing());
            click(main, R.id.bt_settings);
            settings = startNext(main, SettingsActivity.class);
            type(settings, R.id.et_settings_ip, "127.0.0.1");
            type(settings, R.id.et_settings_port, String.valueOf(server.getPort()));
            click(settings, R.id.bt_settings_save);
            Activity again = startNext(settings, MainActivity.class);
            idleUntil(() -> again.findViewById(R.id.ll_login).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void serverGoneBeforeOrDuringTheImportShowsAMessageAndKeepsTheStartScreen() throws Exception {
        MainActivity main;
        // The server answers one call at a time under its own lock: holding it between short
        // waits lets the count through, and once the count's answer has shown the wait and sent
        // the imports, they find the server gone (one at most gets in before it stops).
        synchronized (server) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Gives up after 15000 ms. Each round idles the main looper so that an answer already
            // received reaches the activity, and the loop ends as soon as any dialog exists.
            for (long end = System.currentTimeMillis() + 15000; ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end; ) {
                server.wait(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        server.stop();
        idleUntilToast("Falha ao fazer a importação.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());

        // A new MainActivity cannot reach the stopped server and must react as to wrong settings:
        // the same toast, and it stays open.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntilToast(again.getString(R.string.check_settings_conection));
        assertFalse(again.isFinishing());
    }

    /**
     * The loop checks the counts, imports again and checks once more, so a repeated import must
     * replace the rows rather than add to them.
     */
    @Test
    public void importLandsTheWholeCatalogueOnceAndShowsTheLogin() throws Exception {
        startImported();
        SQLiteDatabase db = new DataManager(RuntimeEnvironment.getApplication()).getDatabase();
        String[][] expected = {{"usuario", "3"}, {"grupo_produtos", "3"}, {"produto", "7"}, {"modificadores", "3"},
                {"grupo_modificador", "1"}, {"modificadores_grupomod", "2"}, {"observacoes", "3"}, {"obs_grupos", "3"},
                {"tamanho", "2"}, {"composicao", "8"}, {"itens_composicao", "4"}, {"materia_prima", "7"},
                {"grupo_pizza", "2"}, {"comp_mod", "2"}, {"combo", "3"}, {"passomontagem", "2"},
                {"config_venda", "1"}, {"config_talher", "1"}};
        for (int run = 0; run < 2; run++) {
            for (String[] table : expected) {
                // queryNumEntries answers a long, hence Long.parseLong; the table name is the
                // failure message.
                assertEquals(table[0], Long.parseLong(table[1]), android.database.DatabaseUtils.queryNumEntries(db, table[0]));
            }
            startImported();
        }
    }
}
