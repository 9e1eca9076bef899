/*
 * Holds the sale screen tests and the helpers that other tests share. The helpers open the local
 * database, read one value with SQL, walk from login to table 1's type-of-sale screen, find a
 * product row on a tab, tap a view and find a check box in a modifier dialog. The tests check
 * several behaviours: group tabs list products, plus and minus write itpedvenda rows, price and
 * weight products ask for a value, back without an order returns to table choice, and the modifier
 * dialog writes its choices only when saved.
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
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.util.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaleTest extends ServerTestCase {

    /**
     * Builds a DataManager on the test application for each call and returns its database.
     */
    static SQLiteDatabase db() {
        return new DataManager(RuntimeEnvironment.getApplication()).getDatabase();
    }

    /**
     * Returns the first column of the first row as text, or null when the query gives no rows, and
     * the cursor is closed by try-with-resources.
     */
    static String query(String sql) {
        try (Cursor cursor = db().rawQuery(sql, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** Table 1's type of sale, after login, with the button that opens the wanted screen clicked. */
    static Intent typeOfSale(int button) throws InterruptedException {
        // Logs in, enters table 1 and clicks the given button; the returned intent is not started,
        // so the caller builds the wanted activity from it.
        ChoiceTableActivity choice = login();
        type(choice, R.id.etNumberTable, "1");
        click(choice, R.id.btEnterTable);
        idleUntilStarted(choice);
        TypeSaleActivity typeSale = startNext(choice, TypeSaleActivity.class);
        click(typeSale, button);
        return shadowOf(typeSale).getNextStartedActivity();
    }

    /** The row of that product on that tab. */
    static View row(Activity sale, int tab, String product) {
        // Sale rows live in the pager R.id.pager and show the product name in tvProdByGroup.
        return row(sale, R.id.pager, tab, R.id.tvProdByGroup, product);
    }

    /**
     * Clicks the view with that id inside the row, then runs the main looper so the work it posts
     * completes.
     */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupTabsListTheirProductsAndPlusMinusWriteItems() throws Exception {
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, typeOfSale(R.id.btTypeSale)).setup().get();
        ViewPager pager = sale.findViewById(R.id.pager);
        assertEquals("Bebidas", pager.getAdapter().getPageTitle(0));
        assertEquals("Combos", pager.getAdapter().getPageTitle(1));
        assertEquals("Lanches", pager.getAdapter().getPageTitle(2));

        View soda = row(sale, 0, "Refrigerante");
        assertEquals("R$ 5,00", ((TextView) soda.findViewById(R.id.tvValorProd)).getText().toString());
        tap(soda, R.id.btPlus);
        tap(soda, R.id.btPlus);
        // Two taps on plus give one row with quantity 2, and the plus button shows that count.
        assertEquals("2", query("select qtdeitped from itpedvenda where codpro = 1"));
        assertEquals("2", ((Button) soda.findViewById(R.id.btPlus)).getText().toString());
        tap(soda, R.id.btMinus);
        assertEquals("1", query("select qtdeitped from itpedvenda where codpro = 1"));
        tap(soda, R.id.btMinus);
        // Minus down to zero deletes the row instead of keeping a quantity of 0.
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "itpedvenda"));

        // Closing with no items starts nothing, while after one soda it opens the confirmation.
        menu(sale, "fechar");
        assertEquals(null, shadowOf(sale).getNextStartedActivity());
        tap(soda, R.id.btPlus);
        menu(sale, "fechar");
        assertEquals(OrderConfirmationActivity.class.getName(), shadowOf(sale).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void priceAndWeightProductsAskTheirValue() throws Exception {
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, typeOfSale(R.id.btTypeSale)).setup().get();
        // The value typed for this product is turned into a quantity: 50 is stored as 2.0.
        tap(row(sale, 2, "Prato do dia"), R.id.btPlus);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_price_or_weight)).setText("50");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2.0, Double.parseDouble(query("select qtdeitped from itpedvenda where codpro = 5")), 0.001);

        tap(row(sale, 2, "Porcao por quilo"), R.id.btPlus);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_price_or_weight)).setText("0");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, query("select qtdeitped from itpedvenda where codpro = 4"));
        tap(row(sale, 2, "Porcao por quilo"), R.id.btPlus);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, query("select qtdeitped from itpedvenda where codpro = 4"));
        tap(row(sale, 2, "Porcao por quilo"), R.id.btPlus);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_price_or_weight)).setText("0.755");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0.76, Double.parseDouble(query("select qtdeitped from itpedvenda where codpro = 4")), 0.001);
    }

    @Test
    public void withoutAnOrderBackOpensTheTableChoice() {
        // Each screen is opened with only the table extra and no order, and back must go to table
        // choice.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SaleActivity.class, SearchActivity.class)) {
            Intent withoutOrder = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("mesa", "1");
            Activity activity = Robolectric.buildActivity(screen, withoutOrder).setup().get();
            activity.onBackPressed();
            assertEquals(ChoiceTableActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The check box with that text in one of the dialog's grids, or null. */
    static CheckBox box(Dialog dialog, int grid, String text) {
        // Only children the grid has created are searched, and each child must be a CheckBox or
        // the cast fails.
        GridView view = dialog.findViewById(grid);
        for (int i = 0; i < view.getChildCount(); i++) {
            CheckBox box = (CheckBox) view.getChildAt(i);
            if (box.getText().toString().equals(text)) return box;
        }
        return null;
    }

    @Test
    public void modifiersObservationsRemovedItemsAndNoteAreSavedOnlyBySave() throws Exception {
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, typeOfSale(R.id.btTypeSale)).setup().get();
        View burger = row(sale, 2, "X-Burger");
        tap(burger, R.id.btPlus);
        tap(burger, R.id.tvProdByGroup);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogSaleMod);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imageViewPhoto).getVisibility());
        box(dialog, R.id.gvModifiers, "Bacon").setChecked(true);
        // Cancel must discard the checked Bacon, so no additped row is written.
        dialog.findViewById(R.id.btCancelMods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DatabaseUtils.queryNumEntries(db(), "additped"));

        tap(row(sale, 2, "X-Burger"), R.id.tvProdByGroup);
        dialog = ShadowDialog.getLatestDialog();
        // Pao is not offered in the composition grid, and Queijo starts checked.
        assertNull(box(dialog, R.id.gvComposition, "Pao"));
        assertTrue(box(dialog, R.id.gvComposition, "Queijo").isChecked());
        box(dialog, R.id.gvModifiers, "Bacon").setChecked(true);
        box(dialog, R.id.gvObservation, "Sem cebola").setChecked(true);
        box(dialog, R.id.gvComposition, "Cebola").setChecked(false);
        ((EditText) dialog.findViewById(R.id.etObservation)).setText("ao ponto");
        dialog.findViewById(R.id.btSaveMods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving writes the extra to additped, the observation to obsitped, the unchecked part to
        // delitped and the note into the item's obsitped column.
        assertEquals("1", query("select codmod from additped"));
        assertEquals("Sem cebola", query("select descobs from obsitped"));
        assertEquals("4", query("select coditcomp from delitped"));
        assertEquals("ao ponto", query("select obsitped from itpedvenda where codpro = 3"));
    }
}
