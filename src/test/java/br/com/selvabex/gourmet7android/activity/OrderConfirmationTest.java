/*
 * Drives the order confirmation screen under Robolectric against the server that ServerTestCase
 * starts. The confirmation helper rebuilds the same order through the sale screen for each use.
 * The tests then change quantities, send, print, reprint and block the send. Checks read the
 * screen, the local database through SaleTest.query, the ticket file the server writes, or the
 * activity the screen starts next. Sending is asynchronous, so each test waits with
 * idleUntilStarted or idleUntilAlert before it reads results.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmationTest extends ServerTestCase {

    /** Table 1's order with an X-Burger (bacon, no onion, a note) and two sodas, confirmed. */
    private static OrderConfirmationActivity confirmation() throws InterruptedException {
        // Each call logs in again and opens table 1's sale screen, so a second call in one test,
        // as in the reprint test, builds a further confirmation screen.
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, SaleTest.typeOfSale(R.id.btTypeSale)).setup().get();
        View burger = SaleTest.row(sale, 2, "X-Burger");
        SaleTest.tap(burger, R.id.btPlus);
        // Tapping the product name after one unit is added opens the modifier dialog, and
        // ShadowDialog returns the dialog shown last.
        SaleTest.tap(burger, R.id.tvProdByGroup);
        Dialog mods = ShadowDialog.getLatestDialog();
        SaleTest.box(mods, R.id.gvModifiers, "Bacon").setChecked(true);
        SaleTest.box(mods, R.id.gvObservation, "Sem cebola").setChecked(true);
        // Unchecking a composition part is what records it as removed, and only the save below
        // writes these choices.
        SaleTest.box(mods, R.id.gvComposition, "Cebola").setChecked(false);
        ((EditText) mods.findViewById(R.id.etObservation)).setText("ao ponto");
        mods.findViewById(R.id.btSaveMods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View soda = SaleTest.row(sale, 0, "Refrigerante");
        SaleTest.tap(soda, R.id.btPlus);
        SaleTest.tap(soda, R.id.btPlus);
        // Closing from the toolbar queues the confirmation intent without launching it, so it is
        // built here with setup(), which runs create through resume.
        menu(sale, "fechar");
        return Robolectric.buildActivity(OrderConfirmationActivity.class, shadowOf(sale).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns null when no laid-out row has that name, which the tests use to check that a line
     * was removed.
     */
    private static View line(Activity confirmation, String product) {
        RecyclerView list = confirmation.findViewById(R.id.recycleItensOrder);
        // Idling first lets the adapter's pending updates lay out the rows.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvNamePro)).getText().toString().equals(product)) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void itemsShowWithExtrasChangeQuantitiesAndAreSentSavedAndPrinted() throws Exception {
        OrderConfirmationActivity confirmation = confirmation();
        // The description joins the extra, the removed part, the observation and the free note, in
        // that order.
        assertEquals("+ Bacon, sem Cebola, Sem cebola, ao ponto", text(line(confirmation, "X-Burger"), R.id.tvDescItem));
        // 31 is two sodas at 5 each plus 21 for the burger with bacon, as the next checks confirm.
        assertEquals("R$ 31,00", text(confirmation.getWindow().getDecorView(), R.id.tvTotalItensOrder));

        SaleTest.tap(line(confirmation, "Refrigerante"), R.id.btPlus);
        assertEquals("3", SaleTest.query("select qtdeitped from itpedvenda where codpro = 1"));
        // A third soda adds 5, so 31 + 5 = 36.
        assertEquals("R$ 36,00", text(confirmation.getWindow().getDecorView(), R.id.tvTotalItensOrder));
        SaleTest.tap(line(confirmation, "X-Burger"), R.id.imbMinus);
        // Minus on a quantity of one drops the whole line, and, as the next check shows, its
        // extras rows too.
        assertNull(line(confirmation, "X-Burger"));
        assertEquals("0", SaleTest.query("select count(*) from additped"));
        // Only the three sodas are left, so 3 × 5 = 15.
        assertEquals("R$ 15,00", text(confirmation.getWindow().getDecorView(), R.id.tvTotalItensOrder));

        ((CheckBox) confirmation.findViewById(R.id.ckbReposition)).setChecked(true);
        // Sending with the reposition box checked must print a ticket marked REPOSICAO.
        menu(confirmation, "enviar");
        idleUntilStarted(confirmation);
        ChoiceTableActivity choice = startNext(confirmation, ChoiceTableActivity.class);
        assertEquals(confirmation.getString(R.string.send_order), ShadowToast.getTextOfLatestToast());
        String ticket = new String(Files.readAllBytes(tickets));
        assertTrue(ticket, ticket.contains("REPOSICAO") && ticket.contains("3 x Refrigerante") && ticket.contains("TOTAL: 15"));
        // Reimporting table 1's order from the server shows that the sent items were stored there
        // with the 15 total.
        new SincronizationREST().importItensTable(choice, "1", 1L, "joao", Utils.getImei());
        idleUntilStarted(choice);
        OrderItensActivity orders = startNext(choice, OrderItensActivity.class);
        assertEquals("R$ 15,00", text(orders.getWindow().getDecorView(), R.id.tvTotal));
    }

    @Test
    public void addButtonReturnsToTheTypeOfSaleOfTheSameTableAndOrder() throws Exception {
        OrderConfirmationActivity confirmation = confirmation();
        // The add button must carry the same table and order back, so that further items go into
        // order 1.
        click(confirmation, R.id.fabPlus);
        idleUntilStarted(confirmation);
        Intent typeSale = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(TypeSaleActivity.class.getName(), typeSale.getComponent().getClassName());
        assertEquals("1", ((Tables) typeSale.getSerializableExtra("table")).getNumeromesa());
        assertEquals(Long.valueOf(1), ((Order) typeSale.getSerializableExtra("order")).getCodped());
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog whose message contains the text, then
     * returns it so its buttons can be pressed.
     */
    private static AlertDialog idleUntilAlert(String message) throws InterruptedException {
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView view = dialog instanceof AlertDialog && dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            return view != null && view.getText().toString().contains(message);
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void failedPrintingOffersTheReprintAndAnUnreachableServerTheResend() throws Exception {
        OrderConfirmationActivity confirmation = confirmation();
        // Replacing the ticket file with a directory of the same name makes printing fail, which
        // must raise the reprint question.
        Files.delete(tickets);
        Files.createDirectory(tickets);
        menu(confirmation, "enviar");
        AlertDialog reprint = idleUntilAlert(confirmation.getString(R.string.reprint));
        // Removing the directory lets the reprint write the file again.
        Files.delete(tickets);
        reprint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntilStarted(confirmation);
        assertEquals(ChoiceTableActivity.class.getName(), shadowOf(confirmation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new String(Files.readAllBytes(tickets)).contains("REIMPRESSAO"));

        OrderConfirmationActivity again = confirmation();
        // With the server stopped, the second send ends in the failure alert instead of a print
        // error.
        server.stop();
        menu(again, "enviar");
        idleUntilAlert("Falha ao enviar o pedido");
    }

    @Test
    public void closedTableAndEmptyOrderAreNotSent() throws Exception {
        OrderConfirmationActivity confirmation = confirmation();
        // Moving the order to table 3, both in the database and in the intent's order, makes the
        // send stop with the closed-or-blocked toast and return to table choice.
        SaleTest.db().execSQL("update pedido_de_venda set codmesa = 3");
        Order order = (Order) confirmation.getIntent().getSerializableExtra("order");
        order.setCodmesa(3L);
        OrderConfirmationActivity blocked = Robolectric.buildActivity(OrderConfirmationActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        menu(blocked, "enviar");
        idleUntilStarted(blocked);
        assertEquals(ChoiceTableActivity.class.getName(), shadowOf(blocked).getNextStartedActivity().getComponent().getClassName());
        assertEquals("A mesa 3 " + blocked.getString(R.string.iscloseorblock), ShadowToast.getTextOfLatestToast());

        // With no items left, the send stops on the snackbar and starts nothing, even though the
        // order still points to table 3.
        SaleTest.db().execSQL("delete from itpedvenda");
        OrderConfirmationActivity empty = Robolectric.buildActivity(OrderConfirmationActivity.class,
                new Intent().putExtra("order", order)).setup().get();
        menu(empty, "enviar");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(empty.getString(R.string.not_itens_order), text(empty.getWindow().getDecorView(), R.id.snackbar_text));
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
