/*
 * Robolectric tests of TypeSaleActivity. open logs in as joao, optionally switches the sale
 * settings to commands, types a table or command number and returns the intent meant for the
 * type-of-sale screen. opened builds that screen, presses one button, checks which screen it
 * started and returns the order it passed on. The tests cover order creation for each sale type,
 * linking a command to a table through a dialog, the mandatory-number and pizza settings, and
 * going back from an order with items.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.util.DataManager;
import br.com.selvabex.gourmet7android.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TypeSaleTest extends ServerTestCase {

    private static SQLiteDatabase db() {
        return new DataManager(RuntimeEnvironment.getApplication()).getDatabase();
    }

    /** The type-of-sale intent for a table or command number, after login. */
    private static Intent open(boolean commandMode, String number) throws InterruptedException {
        MainActivity main = tryLogin("joao", "123");
        idleUntilStarted(main);
        // The settings are changed before the choice screen is built, so it opens in command mode;
        // booleans are stored as the texts 'true' and 'false'.
        if (commandMode) db().execSQL("update config_venda set vendamesa = 'false', vendacomanda = 'true'");
        ChoiceTableActivity choice = startNext(main, ChoiceTableActivity.class);
        type(choice, commandMode ? R.id.etNumberCommand : R.id.etNumberTable, number);
        click(choice, R.id.btEnterTable);
        idleUntilStarted(choice);
        // The intent is returned without building the screen, so a test can build several
        // type-of-sale screens from it.
        return shadowOf(choice).getNextStartedActivity();
    }

    /**
     * Each call builds a new screen and presses a type button, so each call creates one more
     * order.
     */
    private static Order opened(Intent typeSale, int button, Class<? extends Activity> screen) {
        TypeSaleActivity activity = Robolectric.buildActivity(TypeSaleActivity.class, typeSale).setup().get();
        click(activity, button);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return (Order) next.getSerializableExtra("order");
    }

    @Test
    public void tableOrderIsCreatedAndEachTypeOpensItsScreen() throws Exception {
        Intent typeSale = open(false, "1");
        Order order = opened(typeSale, R.id.btTypeSale, SaleActivity.class);
        Order saved = new OrderDao(new OrderTD(), db()).get(order.getCodped());
        assertEquals(Long.valueOf(1), saved.getCodped());
        assertEquals(Integer.valueOf(1), saved.getStatusped());
        assertEquals(Long.valueOf(1), saved.getCodmesa());
        // The codes 2, 3 and 4 follow from the order of these calls after the first order's 1;
        // reordering them changes the expected codes.
        assertEquals(Long.valueOf(2), opened(typeSale, R.id.btTypePizza, SizeActivity.class).getCodped());
        assertEquals(Long.valueOf(3), opened(typeSale, R.id.btTypeCombo, ProdComboActivity.class).getCodped());
        assertEquals(Long.valueOf(4), opened(typeSale, R.id.btTypeOrderByName, SearchActivity.class).getCodped());
    }

    @Test
    public void commandIsLinkedToAKnownTableAndItsOrderHasStatus13() throws Exception {
        Intent typeSale = open(true, "100");
        TypeSaleActivity activity = Robolectric.buildActivity(TypeSaleActivity.class, typeSale).setup().get();
        click(activity, R.id.btTableInCommand);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 44 is no known table: a toast shows and the dialog stays open for another try.
        type(dialog, "44");
        idleUntilToast(activity.getString(R.string.table_not_found));
        assertTrue(dialog.isShowing());
        // Table 4 exists, so the dialog closes and its code is kept in Utils.codTableCommand.
        type(dialog, "4");
        idleUntil(() -> !dialog.isShowing());
        assertEquals(Long.valueOf(4), Utils.codTableCommand);
        // Command 1 is read straight from the server as joao, to show the link was stored there as
        // well.
        assertTrue(serverCall("command/findById/1/joao/tablet-1").contains("\"codmesa\":4"));

        Order order = opened(typeSale, R.id.btTypeSale, SaleActivity.class);
        assertEquals(Integer.valueOf(13), order.getStatusped());
        assertEquals(Long.valueOf(1), order.getCodcom());
    }

    /**
     * Fills the dialog's number field and presses its OK button, as the user would.
     */
    private static void type(Dialog dialog, String number) {
        ((android.widget.EditText) dialog.findViewById(R.id.etNumberTableCom)).setText(number);
        dialog.findViewById(R.id.btOkTabCom).performClick();
    }

    @Test
    public void mandatoryNumberAsksForItAndPizzaFollowsTheSettings() throws Exception {
        Intent typeSale = open(true, "100");
        // Changed after login but before the screen is built, so it reads both settings on
        // creation: a table number becomes mandatory for commands and pizza is turned off.
        db().execSQL("update config_venda set obrigmesacom = 'true', usapizza = 'false'");
        // Clears the static table number so that no table is already linked when the sale starts.
        Utils.numberTableCommand = null;
        TypeSaleActivity activity = Robolectric.buildActivity(TypeSaleActivity.class, typeSale).setup().get();
        assertFalse(activity.findViewById(R.id.btTypePizza).isEnabled());
        click(activity, R.id.btTypeSale);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.etNumberTableCom) != null);
        // The number dialog blocks the sale, so no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWithItemsAsksBeforeDeletingThem() throws Exception {
        Intent typeSale = open(false, "1");
        Order order = opened(typeSale, R.id.btTypeSale, SaleActivity.class);
        db().execSQL("insert into itpedvenda (coditped, codped, codpro, qtdeitped) values (1, ?, 1, 1)", new Object[]{order.getCodped()});
        db().execSQL("insert into obsitped (codobsit, coditped, codobs) values (1, 1, 3)");
        // Putting the order into the intent makes the screen treat it as the current order, which
        // now has one item with one observation.
        typeSale.putExtra("order", order);
        TypeSaleActivity activity = Robolectric.buildActivity(TypeSaleActivity.class, typeSale).setup().get();

        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining must keep the item and start no screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, DatabaseUtils.queryNumEntries(db(), "itpedvenda"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Confirming must delete the item, its observation and the order itself, then go back to
        // ChoiceTableActivity.
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "itpedvenda"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "obsitped"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "pedido_de_venda"));
        assertEquals(ChoiceTableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
