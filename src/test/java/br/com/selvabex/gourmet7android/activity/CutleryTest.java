/*
 * Robolectric tests for counting people and cutlery at table 1. openCutlery walks from login
 * through the table and type-of-sale screens into CutleryActivity. Confirming sends the people
 * count to the server and writes a slip to the tickets file. The failure tests stop the server, or
 * put a directory where the tickets file was so that printing fails and the retry dialog appears.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import br.com.selvabex.gourmet7android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class CutleryTest extends ServerTestCase {

    /**
     * Walks from login through table 1 and the type-of-sale screen to the people-count button. It
     * then builds CutleryActivity from the started intent, which carries codtable 1 as a Long.
     */
    private CutleryActivity openCutlery() throws InterruptedException {
        ChoiceTableActivity choice = login();
        type(choice, R.id.etNumberTable, "1");
        click(choice, R.id.btEnterTable);
        idleUntilStarted(choice);
        TypeSaleActivity typeSale = startNext(choice, TypeSaleActivity.class);
        click(typeSale, R.id.btNumberPeoples);
        Intent intent = shadowOf(typeSale).getNextStartedActivity();
        assertEquals(Long.valueOf(1), intent.getSerializableExtra("codtable"));
        return Robolectric.buildActivity(CutleryActivity.class, intent).setup().get();
    }

    private static int picker(CutleryActivity activity, int id) {
        return ((NumberPicker) activity.findViewById(id)).getValue();
    }

    @Test
    public void peopleAndCutleryAreCountedAndSentAndPrinted() throws Exception {
        CutleryActivity cutlery = openCutlery();
        // llCopo and llHashi are expected visible and llColher gone.
        assertEquals(View.VISIBLE, cutlery.findViewById(R.id.llCopo).getVisibility());
        assertEquals(View.GONE, cutlery.findViewById(R.id.llColher).getVisibility());
        assertEquals(View.VISIBLE, cutlery.findViewById(R.id.llHashi).getVisibility());

        // The count starts at 1 and minus does not take it below that; three pluses and a minus
        // then give 3.
        click(cutlery, R.id.ibMinusTal);
        assertEquals("1", ((TextView) cutlery.findViewById(R.id.tvNumberPeoplesTal)).getText().toString());
        click(cutlery, R.id.ibPlusTal);
        click(cutlery, R.id.ibPlusTal);
        click(cutlery, R.id.ibPlusTal);
        click(cutlery, R.id.ibMinusTal);
        assertEquals("3", ((TextView) cutlery.findViewById(R.id.tvNumberPeoplesTal)).getText().toString());
        // npCopo, npPrato and npTalher follow the people count, while npHashi is set separately to
        // 2 and printed as such.
        assertEquals(3, picker(cutlery, R.id.npCopo));
        assertEquals(3, picker(cutlery, R.id.npPrato));
        assertEquals(3, picker(cutlery, R.id.npTalher));
        ((NumberPicker) cutlery.findViewById(R.id.npHashi)).setValue(2);

        menu(cutlery, "confirm");
        idleUntilStarted(cutlery);
        assertEquals(TypeSaleActivity.class.getName(), shadowOf(cutlery).getNextStartedActivity().getComponent().getClassName());
        // Confirming stores numpesmesa 3 on the server's table 1 and writes the slip to the
        // tickets file.
        assertTrue(serverCall("table/findById/1/joao/tablet-1").contains("\"numpesmesa\":3"));
        String slip = new String(Files.readAllBytes(tickets));
        assertTrue(slip, slip.contains("Pessoas: 3") && slip.contains("Copos: 3") && slip.contains("Hashis: 2"));
    }

    @Test
    public void serverGoneWhileSendingClosesTheWaitAndSaysTheCountWasNotSaved() throws Exception {
        CutleryActivity cutlery = openCutlery();
        // With the server down, confirming ends in the not-saved toast, the wait dialog is closed
        // and the screen stays open.
        server.stop();
        menu(cutlery, "confirm");
        idleUntilToast(cutlery.getString(R.string.numberpeoplesdont));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(cutlery.isFinishing());
    }

    @Test
    public void failedPrintingOffersTheRetryAndNoGoesBackToTheTableChoice() throws Exception {
        CutleryActivity cutlery = openCutlery();
        // A directory in place of the tickets file makes printing fail, which brings up an
        // AlertDialog whose message includes the reprint text.
        Files.delete(tickets);
        Path printer = Files.createDirectory(tickets);

        menu(cutlery, "confirm");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = retry.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains(cutlery.getString(R.string.reprint)));

        // Removing the directory lets the retry write the slip; the untouched counter prints as
        // one person.
        Files.delete(printer);
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntilStarted(cutlery);
        assertEquals(TypeSaleActivity.class.getName(), shadowOf(cutlery).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new String(Files.readAllBytes(tickets)).contains("Pessoas: 1"));

        Files.delete(tickets);
        Files.createDirectory(tickets);
        menu(cutlery, "confirm");
        // Waits for a new AlertDialog rather than the earlier retry, then chooses no, which leads
        // back to the table choice screen.
        idleUntil(() -> ShadowDialog.getLatestDialog() != retry && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChoiceTableActivity.class.getName(), shadowOf(cutlery).getNextStartedActivity().getComponent().getClassName());
    }
}
