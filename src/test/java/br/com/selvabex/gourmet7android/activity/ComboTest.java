/*
 * Robolectric tests for the combo sale. Picking the combo product inserts its own itpedvenda line
 * (codpro 6) and opens ComboActivity, whose pages are steps with a min/max item range. Closing a
 * complete combo leads to OrderConfirmationActivity, where plus and minus on the combo line scale
 * every step line by its exact ratio to the combo quantity. Assertions read itpedvenda through
 * SaleTest.query, and taps inside pages go through the SaleTest and PizzaTest helpers.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.selvabex.gourmet7android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ComboTest extends ServerTestCase {

    /**
     * Opens the combo type of sale and checks that the product grid holds only "Combo lanche".
     * Clicking it inserts the combo as codpro 6 and starts ComboActivity, which is then built from
     * that intent.
     */
    private static ComboActivity combo() throws InterruptedException {
        ProdComboActivity products = Robolectric.buildActivity(ProdComboActivity.class, SaleTest.typeOfSale(R.id.btTypeCombo)).setup().get();
        GridView grid = products.findViewById(R.id.gvProductCombo);
        assertEquals(1, grid.getAdapter().getCount());
        View button = grid.getAdapter().getView(0, null, grid).findViewById(R.id.btProdCombo);
        assertEquals("Combo lanche", ((TextView) button).getText().toString());
        button.performClick();
        assertEquals("6", SaleTest.query("select codpro from itpedvenda"));
        Intent intent = shadowOf(products).getNextStartedActivity();
        return Robolectric.buildActivity(ComboActivity.class, intent).setup().get();
    }

    /** The combo with an X-Burger and a Batata frita picked and closed: the confirmation's intent. */
    private static Intent burgerAndFries() throws InterruptedException {
        // Page 0 is the Lanche step and page 1 the Acompanhamento step, so this adds one X-Burger
        // and one Batata frita beside the combo's own line.
        ComboActivity combo = combo();
        SaleTest.tap(PizzaTest.flavour(combo, R.id.pagercombo, 0, "X-Burger"), R.id.plusImageButton1);
        SaleTest.tap(PizzaTest.flavour(combo, R.id.pagercombo, 1, "Batata frita"), R.id.plusImageButton1);
        menu(combo, "fechar");
        return shadowOf(combo).getNextStartedActivity();
    }

    /** The confirmation that intent opens, with its lines laid out. */
    private static OrderConfirmationActivity confirmation(Intent intent) {
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, intent).setup().get();
        // Runs pending main-looper work so the RecyclerView has its rows as children before
        // callers index them.
        shadowOf(Looper.getMainLooper()).idle();
        return confirmation;
    }

    private static String tvText(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String tvText(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void stepsArePickedWithinTheirRangeAndTheLinesFollowTheMainItem() throws Exception {
        ComboActivity combo = combo();
        ViewPager pager = combo.findViewById(R.id.pagercombo);
        assertEquals("Lanche", pager.getAdapter().getPageTitle(0));
        assertEquals("Acompanhamento", pager.getAdapter().getPageTitle(1));
        assertEquals("De 1 a até 1 itens", tvText(combo, R.id.tvDeAtePassos));

        SaleTest.tap(PizzaTest.flavour(combo, R.id.pagercombo, 0, "X-Burger"), R.id.plusImageButton1);
        // Closing while the Acompanhamento step is still empty is refused with the minimum-choice
        // toast and starts nothing.
        menu(combo, "fechar");
        assertEquals(combo.getString(R.string.notchoicemin), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(combo).getNextStartedActivity());

        SaleTest.tap(PizzaTest.flavour(combo, R.id.pagercombo, 1, "Batata frita"), R.id.plusImageButton1);
        // After the first pick on page 1, the label shows that step's range of 1 to 2.
        assertEquals("De 1 a até 2 itens", tvText(combo, R.id.tvDeAtePassos));
        SaleTest.tap(PizzaTest.flavour(combo, R.id.pagercombo, 1, "Batata frita"), R.id.quantityTextView1);
        // Tapping the quantity raised Batata frita (codpro 7) to 2, which fills the step, so the
        // Refrigerante tap adds no codpro 1 row.
        SaleTest.tap(PizzaTest.flavour(combo, R.id.pagercombo, 1, "Refrigerante"), R.id.plusImageButton1);
        assertEquals("2", SaleTest.query("select qtdeitped from itpedvenda where codpro = 7"));
        assertNull(SaleTest.query("select qtdeitped from itpedvenda where codpro = 1"));
        menu(combo, "fechar");

        RecyclerView lines = confirmation(shadowOf(combo).getNextStartedActivity()).findViewById(R.id.recycleItensOrder);
        // Three lines are expected; the third, the Acompanhamento pick, is titled with the combo
        // and step names.
        assertEquals(3, lines.getChildCount());
        assertEquals("Combo lanche - Acompanhamento", ((TextView) lines.getChildAt(2).findViewById(R.id.tvDescItem)).getText().toString());
        SaleTest.tap(lines.getChildAt(0), R.id.btPlus);
        assertEquals(2.0, Double.parseDouble(SaleTest.query("select qtdeitped from itpedvenda where codpro = 6")), 0.001);
        assertEquals(4.0, Double.parseDouble(SaleTest.query("select qtdeitped from itpedvenda where codpro = 7")), 0.001);
        assertEquals(2.0, Double.parseDouble(SaleTest.query("select qtdeitped from itpedvenda where codpro = 3")), 0.001);
    }

    @Test
    public void linesOfAChangedComboFollowTheMainItemByTheExactRatio() throws Exception {
        Intent confirm = burgerAndFries();
        // With the combo set to 3 and the fries at 1, plus makes the combo 4, and the fries follow
        // the exact ratio 1/3 × 4 = 4/3 rather than a rounded value.
        SaleTest.db().execSQL("update itpedvenda set qtdeitped = 3 where codpro = 6");
        RecyclerView lines = confirmation(confirm).findViewById(R.id.recycleItensOrder);
        SaleTest.tap(lines.getChildAt(0), R.id.btPlus);
        assertEquals(4.0 / 3, Double.parseDouble(SaleTest.query("select qtdeitped from itpedvenda where codpro = 7")), 1e-4);
        // The third line's btPlus view shows that unrounded quantity as text.
        assertEquals("1.333333333333333", tvText(lines.getChildAt(2), R.id.btPlus));

        // Ratio 3/2: minus takes the combo from 2 to 1, so the fries become 3 × 1/2 = 1.5.
        SaleTest.db().execSQL("update itpedvenda set qtdeitped = 2 where codpro = 6");
        SaleTest.db().execSQL("update itpedvenda set qtdeitped = 3 where codpro = 7");
        lines = confirmation(confirm).findViewById(R.id.recycleItensOrder);
        SaleTest.tap(lines.getChildAt(0), R.id.imbMinus);
        assertEquals(1.5, Double.parseDouble(SaleTest.query("select qtdeitped from itpedvenda where codpro = 7")), 1e-4);
    }

    @Test
    public void aComboLineOfTheConfirmationReopensItsStepToChangeIt() throws Exception {
        OrderConfirmationActivity confirmation = confirmation(burgerAndFries());
        RecyclerView lines = confirmation.findViewById(R.id.recycleItensOrder);
        // Tapping the name on the Acompanhamento line reopens ComboActivity on that step, page 1.
        SaleTest.tap(lines.getChildAt(2), R.id.tvNamePro);
        Intent change = shadowOf(confirmation).getNextStartedActivity();
        assertEquals(ComboActivity.class.getName(), change.getComponent().getClassName());

        ComboActivity changing = Robolectric.buildActivity(ComboActivity.class, change).setup().get();
        assertEquals(1, ((ViewPager) changing.findViewById(R.id.pagercombo)).getCurrentItem());
        // In this change mode, one Refrigerante pick replaces the Batata frita row and goes
        // straight back to the confirmation.
        SaleTest.tap(PizzaTest.flavour(changing, R.id.pagercombo, 1, "Refrigerante"), R.id.plusImageButton1);
        assertEquals("1", SaleTest.query("select count(*) from itpedvenda where codpro = 1"));
        assertEquals("0", SaleTest.query("select count(*) from itpedvenda where codpro = 7"));
        assertEquals(OrderConfirmationActivity.class.getName(), shadowOf(changing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithPicksAsksBeforeDeletingThem() throws Exception {
        ComboActivity combo = combo();
        SaleTest.tap(PizzaTest.flavour(combo, R.id.pagercombo, 0, "X-Burger"), R.id.plusImageButton1);
        // Back with a pick pending asks first. Confirming deletes every itpedvenda row, the
        // combo's own line included, and returns to the type of sale.
        combo.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntilStarted(combo);
        assertEquals("0", SaleTest.query("select count(*) from itpedvenda"));
        assertEquals(TypeSaleActivity.class.getName(), shadowOf(combo).getNextStartedActivity().getComponent().getClassName());
    }
}
