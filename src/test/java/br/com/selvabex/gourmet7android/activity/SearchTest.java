/*
 * Tests the search-by-name screen: choosing a name in the autocomplete field adds that product
 * with quantity one and clears the field, and an unknown name shows a not-found snackbar. The
 * choose helper sets the text and calls the item listener directly with a null parent and position
 * 0, so the choice rests on the typed text. It then returns the snackbar text.
 */
package br.com.selvabex.gourmet7android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import br.com.selvabex.gourmet7android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ServerTestCase {

    private static String choose(SearchActivity search, String name) {
        AutoCompleteTextView field = search.findViewById(R.id.et_search);
        field.setText(name);
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) search.getWindow().getDecorView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void chosenProductIsAddedWithQuantityOneAndAnUnknownNameIsNotFound() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, SaleTest.typeOfSale(R.id.btTypeOrderByName)).setup().get();
        assertEquals(7, ((AutoCompleteTextView) search.findViewById(R.id.et_search)).getAdapter().getCount());

        assertEquals(search.getString(R.string.iten_add_sucess), choose(search, "Suco de laranja"));
        assertEquals("2", SaleTest.query("select codpro from itpedvenda"));
        assertEquals("1", SaleTest.query("select qtdeitped from itpedvenda"));
        assertEquals("", ((TextView) search.findViewById(R.id.et_search)).getText().toString());

        assertEquals(search.getString(R.string.not_product_found), choose(search, "Lasanha"));
        assertEquals("1", SaleTest.query("select count(*) from itpedvenda"));

        // A product named Suco, a prefix of Suco de laranja, is matched by its exact name, so code
        // 8 is the item added.
        SaleTest.db().execSQL("insert into produto(codpro, codgrupo, nomepro, preco1pro) values (8, 1, 'Suco', 6)");
        AutoCompleteTextView field = search.findViewById(R.id.et_search);
        field.setText("Suco");
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        assertEquals("8", SaleTest.query("select codpro from itpedvenda order by coditped desc"));
    }
}
