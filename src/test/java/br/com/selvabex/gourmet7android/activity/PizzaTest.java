/*
 * Exercises the pizza flow: a size picked from the size list opens the pizza screen, whose pager
 * tabs list flavours. Plus, quantity and status buttons add and remove those flavours as parts of
 * one pizza, stored as itens_pizza rows, with extras stored in additped. The tests check the
 * minimum and maximum flavour counts and the modifier dialog for each part. They also check the
 * confirmation line, the printed ticket, the value the server stores, and that leaving with
 * flavours chosen asks first and then clears them.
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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.model.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PizzaTest extends ServerTestCase {

    /** The flavour's (or combo product's) row on that tab of the pager with that id. */
    static View flavour(Activity activity, int pagerId, int tab, String name) {
        // Flavour rows keep their name in nameTextView1, unlike the sale screen's product rows.
        return row(activity, pagerId, tab, R.id.nameTextView1, name);
    }

    /**
     * position indexes the size list, which must hold exactly two sizes, and the screen is built
     * from the intent the size list starts.
     */
    private static PizzaActivity pizzaOfSize(int position) throws InterruptedException {
        SizeActivity sizes = Robolectric.buildActivity(SizeActivity.class, SaleTest.typeOfSale(R.id.btTypePizza)).setup().get();
        ListView list = sizes.findViewById(R.id.lvSize);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(position);
        Intent intent = shadowOf(sizes).getNextStartedActivity();
        assertEquals(PizzaActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PizzaActivity.class, intent).setup().get();
    }

    private static String snackbar(Activity activity) {
        // The snackbar is posted, so the looper runs before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void flavoursOfTheChosenSizeMakeOnePizzaThatIsConfirmedAndSent() throws Exception {
        PizzaActivity pizza = pizzaOfSize(0);
        assertEquals("Media", ((Size) pizza.getIntent().getSerializableExtra("size")).getDescritam());
        ViewPager pager = pizza.findViewById(R.id.pagerpizza);
        assertEquals("Salgadas", pager.getAdapter().getPageTitle(0));
        assertEquals("Doces", pager.getAdapter().getPageTitle(1));

        // Closing with no flavour must be refused with the minimum-flavours message.
        menu(pizza, "fechar");
        assertEquals(pizza.getString(R.string.number_min_flavors), snackbar(pizza));
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.plusImageButton1);
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Mussarela"), R.id.plusImageButton1);
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Borda de catupiry"), R.id.plusImageButton1);
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 1, "Chocolate"), R.id.plusImageButton1);
        // Three savoury flavours plus one sweet flavour make four parts, one more than this size
        // accepts, so closing is refused and nothing starts.
        assertEquals("4", SaleTest.query("select count(*) from itens_pizza"));
        menu(pizza, "fechar");
        assertEquals(pizza.getString(R.string.number_max_flavors), snackbar(pizza));
        assertNull(shadowOf(pizza).getNextStartedActivity());
        // The status button removes Chocolate and leaves three flavours, which closing then
        // accepts.
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 1, "Chocolate"), R.id.statusImageButton1);

        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.nameTextView1);
        Dialog mods = ShadowDialog.getLatestDialog();
        assertTrue(mods instanceof DialogSalePizzaMod);
        SaleTest.box(mods, R.id.gvModifiers, "Catupiry").setChecked(true);
        mods.findViewById(R.id.btSaveMods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The extra on Calabresa is stored with modifier code 3.
        assertEquals("3", SaleTest.query("select codmod from additped"));

        menu(pizza, "fechar");
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class,
                shadowOf(pizza).getNextStartedActivity()).setup().get();
        RecyclerView lines = confirmation.findViewById(R.id.recycleItensOrder);
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation line is titled with the size and lists the flavours in the order they
        // were added.
        assertEquals("Media", ((TextView) lines.getChildAt(0).findViewById(R.id.tvNamePro)).getText().toString());
        assertEquals("Calabresa, Mussarela, Borda de catupiry",
                ((TextView) lines.getChildAt(0).findViewById(R.id.tvDescItem)).getText().toString());

        menu(confirmation, "enviar");
        idleUntilStarted(confirmation);
        String ticket = new String(Files.readAllBytes(tickets));
        // Three flavours print as thirds, such as 1/3 Calabresa, with the extra below.
        assertTrue(ticket, ticket.contains("Pizza Media") && ticket.contains("1/3 Calabresa") && ticket.contains("+ Catupiry"));
        // The order as the server stores it carries the pizza value 46.
        assertTrue(serverCall("order/findBy/codmesa/1/joao/tablet-1").contains("\"vlrpizza\":46"));
    }

    /**
     * Opens Calabresa's modifier dialog, sets Catupiry as given, saves and runs the looper, then
     * returns the dialog.
     */
    private static Dialog modifiers(PizzaActivity pizza, boolean catupiry) {
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.nameTextView1);
        Dialog mods = ShadowDialog.getLatestDialog();
        SaleTest.box(mods, R.id.gvModifiers, "Catupiry").setChecked(catupiry);
        mods.findViewById(R.id.btSaveMods).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return mods;
    }

    @Test
    public void partsOfOneFlavourKeepTheirOwnRowsAndExtras() throws Exception {
        PizzaActivity pizza = pizzaOfSize(1);
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.plusImageButton1);
        modifiers(pizza, true);
        // Tapping the quantity adds a second Calabresa part, which gets its own extra, so additped
        // holds two rows.
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.quantityTextView1);
        modifiers(pizza, true);
        assertEquals("2", SaleTest.query("select count(*) from additped"));
        // Unchecking now removes only the newer part's extra, because the extra left belongs to
        // the lowest coditpizza, the first part.
        modifiers(pizza, false);
        assertEquals(SaleTest.query("select min(coditpizza) from itens_pizza"), SaleTest.query("select coditpizza from additped"));
        // The flavour list keeps a single item decoration after its parts were added and edited.
        assertEquals(1, ((RecyclerView) flavour(pizza, R.id.pagerpizza, 0, "Calabresa").getParent()).getItemDecorationCount());

        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.quantityTextView1);
        // A third part is added, then two status taps remove parts until one part and one extra
        // remain.
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.statusImageButton1);
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.statusImageButton1);
        assertEquals("1", SaleTest.query("select count(*) from itens_pizza"));
        assertEquals("1", SaleTest.query("select count(*) from additped"));
    }

    @Test
    public void backWithFlavoursAsksAndReturnsToTheSizes() throws Exception {
        PizzaActivity earlier = pizzaOfSize(1);
        // A second screen is opened on the same size intent, and the pizza table must still hold
        // one row afterwards.
        PizzaActivity pizza = Robolectric.buildActivity(PizzaActivity.class, earlier.getIntent()).setup().get();
        SaleTest.tap(flavour(pizza, R.id.pagerpizza, 0, "Calabresa"), R.id.plusImageButton1);
        // Pressing back with a flavour chosen asks first, and the positive button confirms
        // leaving.
        pizza.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving keeps the pizza row but deletes its flavours and order items, then opens the
        // size list and finishes.
        assertEquals("1", SaleTest.query("select count(*) from pizza"));
        assertEquals("0", SaleTest.query("select count(*) from itens_pizza"));
        assertEquals("0", SaleTest.query("select count(*) from itpedvenda"));
        assertEquals(SizeActivity.class.getName(), shadowOf(pizza).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pizza.isFinishing());
    }
}
