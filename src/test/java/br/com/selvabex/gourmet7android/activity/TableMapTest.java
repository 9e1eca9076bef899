/*
 * Robolectric test of the table map after login. It checks the grid of open tables: three entries,
 * table 2 in use, drawn green and located in Salao. Clicking table 2 yields the intent that opens
 * OrderItensActivity, whose totals and item rows are checked and which is rebuilt from that intent
 * to show that it draws from the intent's orders. Back returns to the map, and the floating button
 * opens TypeSaleActivity for table 2.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.model.OrderRest;
import br.com.selvabex.gourmet7android.model.Tables;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TableMapTest extends ServerTestCase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mapShowsOpenTablesAndATablesOrdersReopenTheTable() throws Exception {
        ChoiceTableActivity choice = login();
        click(choice, R.id.btTableMap);
        idleUntilStarted(choice);
        TableMapActivity map = startNext(choice, TableMapActivity.class);

        GridView grid = map.findViewById(R.id.gvTableMap);
        assertEquals(3, grid.getAdapter().getCount());
        // getView with a null convert view inflates a fresh item view for that position,
        // independent of any layout pass.
        Button free = grid.getAdapter().getView(0, null, grid).findViewById(R.id.bt);
        Button inUse = grid.getAdapter().getView(1, null, grid).findViewById(R.id.bt);
        assertEquals("2", inUse.getText().toString());
        // The shadow tells which drawable resource built the background, which is how the in-use
        // colour is checked.
        assertEquals(R.drawable.circle_button_green, shadowOf(inUse.getBackground()).getCreatedFromResId());
        assertNotEquals(R.drawable.circle_button_green, shadowOf(free.getBackground()).getCreatedFromResId());
        assertEquals("Salao", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.txtLocalizacao)).getText().toString());

        inUse.performClick();
        idleUntilStarted(map);
        Intent ordersOfTable2 = shadowOf(map).getNextStartedActivity();
        OrderItensActivity orders = Robolectric.buildActivity(OrderItensActivity.class, ordersOfTable2).setup().get();
        // Worked totals: subtotal 10,00 minus discount 0,00 plus service 1,00 gives 11,00, written
        // in Brazilian format.
        assertEquals("R$ 10,00", text(orders, R.id.tvSubTotal));
        assertEquals("R$ 0,00", text(orders, R.id.tvDesc));
        assertEquals("R$ 1,00", text(orders, R.id.tvServ));
        assertEquals("R$ 11,00", text(orders, R.id.tvTotal));
        RecyclerView list = orders.findViewById(R.id.recycleOrder);
        // RecyclerView creates its child rows only on layout, so it is measured and laid out in a
        // fixed box before getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        TextView first = list.getChildAt(0).findViewById(R.id.descit);
        TextView cancelled = list.getChildAt(1).findViewById(R.id.descit);
        assertEquals("Refrigerante", first.getText().toString());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.qtdit)).getText().toString());
        assertEquals(0, first.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, cancelled.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // The order list is taken from the intent and changed in place. A new activity built from
        // the same intent then shows 10, so the list is drawn from the extra, with 10.000 shown
        // without decimals.
        @SuppressWarnings("unchecked")
        List<OrderRest> sent = (List<OrderRest>) ordersOfTable2.getSerializableExtra("orders");
        sent.get(0).getOrderItensList().get(0).setQtdeitped(new BigDecimal("10.000"));
        list = Robolectric.buildActivity(OrderItensActivity.class, ordersOfTable2).setup().get().findViewById(R.id.recycleOrder);
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);
        assertEquals("10", ((TextView) list.getChildAt(0).findViewById(R.id.qtdit)).getText().toString());

        orders.onBackPressed();
        idleUntilStarted(orders);
        startNext(orders, TableMapActivity.class);

        // The floating button must open TypeSaleActivity carrying table number 2 in the table
        // extra.
        OrderItensActivity reopened = Robolectric.buildActivity(OrderItensActivity.class, ordersOfTable2).setup().get();
        click(reopened, R.id.fabTable);
        idleUntilStarted(reopened);
        TypeSaleActivity typeSale = startNext(reopened, TypeSaleActivity.class);
        assertEquals("2", ((Tables) typeSale.getIntent().getSerializableExtra("table")).getNumeromesa());
    }
}
