/*
 * Robolectric tests for the table and command choice screen, run against the test server. Each
 * attempt types a number into a field and presses the shared enter button. It then either expects
 * TypeSaleActivity to start with the chosen record as an extra, or expects a refusal toast and no
 * started activity. The command test changes config_venda in the local database before the screen
 * is created, so the screen opens in command mode.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.util.DataManager;
import br.com.selvabex.gourmet7android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChoiceTableTest extends ServerTestCase {

    /**
     * Reads the text from the application's resources so assertions compare against exactly what
     * the screen shows.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Returns the started intent so callers can read its extras. If nothing was started,
     * getNextStartedActivity gives null and the class-name check fails on it.
     */
    private static Intent enter(ChoiceTableActivity choice, int field, String number) throws InterruptedException {
        type(choice, field, number);
        click(choice, R.id.btEnterTable);
        idleUntilStarted(choice);
        Intent intent = shadowOf(choice).getNextStartedActivity();
        assertEquals(TypeSaleActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Waits for the toast with the given message, then checks that no start was queued.
     */
    private static void refused(ChoiceTableActivity choice, int field, String number, int message) throws InterruptedException {
        type(choice, field, number);
        click(choice, R.id.btEnterTable);
        idleUntilToast(text(message));
        assertNull(shadowOf(choice).getNextStartedActivity());
    }

    @Test
    public void availableTableOpensTheTypeOfSale() throws Exception {
        ChoiceTableActivity choice = login();
        Tables table = (Tables) enter(choice, R.id.etNumberTable, "1").getSerializableExtra("table");
        assertEquals("1", table.getNumeromesa());
    }

    @Test
    public void blockedUnknownAndEmptyTablesAreRefused() throws Exception {
        ChoiceTableActivity choice = login();
        refused(choice, R.id.etNumberTable, "3", R.string.table_block);
        refused(choice, R.id.etNumberTable, "9", R.string.table_not_found);
        // No wait here: the empty-number toast is read right after the click, so this refusal is
        // expected to be shown by the click itself.
        type(choice, R.id.etNumberTable, "");
        click(choice, R.id.btEnterTable);
        assertEquals(text(R.string.table_not_found), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commandModeOpensCommandsAndAsksTheLocationWhenRequired() throws Exception {
        // Logs in step by step instead of through login(), so the sale mode can be changed before
        // the choice screen is started.
        MainActivity main = tryLogin("joao", "123");
        idleUntilStarted(main);
        // Turns table sale off and command sale on; the flags are stored as the strings 'false'
        // and 'true'.
        new DataManager(main).getDatabase().execSQL("update config_venda set vendamesa = 'false', vendacomanda = 'true'");
        ChoiceTableActivity choice = startNext(main, ChoiceTableActivity.class);

        Command command = (Command) enter(choice, R.id.etNumberCommand, "100").getSerializableExtra("command");
        assertEquals(Long.valueOf(1), command.getCodcom());
        enter(choice, R.id.etNumberCommand, "101");
        // Command 101 is expected to leave the table number "2" in Utils.numberTableCommand.
        assertEquals("2", Utils.numberTableCommand);
        refused(choice, R.id.etNumberCommand, "102", R.string.command_block);
        refused(choice, R.id.etNumberCommand, "999", R.string.command_not_found);

        // A new activity is built after this update, so its setup sees the location requirement.
        new DataManager(main).getDatabase().execSQL("update config_venda set usa_localizacao_comanda = 'true'");
        ChoiceTableActivity located = Robolectric.buildActivity(ChoiceTableActivity.class).setup().get();
        type(located, R.id.etNumberCommand, "100");
        click(located, R.id.btEnterTable);
        assertEquals(text(R.string.required_location), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        type(located, R.id.et_choice_location, "Balcao");
        enter(located, R.id.etNumberCommand, "100");
        // The server's record of command 1, fetched for joao on tablet-1, must now hold the typed
        // location.
        assertEquals(true, serverCall("command/findById/1/joao/tablet-1").contains("\"localizacao\":\"Balcao\""));
    }
}
