/*
 * Lets the user add products to an open order by picking a product name from an autocomplete list.
 * Each pick saves one order item with quantity one at the product's first price. On open it reads
 * the order and table from the intent extras and builds DAOs over the shared database. It also
 * records the highest item code already stored, so items added on this screen can be told apart
 * from earlier ones. Going back either asks before removing those new items and the order, or
 * deletes the order directly, and then reloads the table or command order through
 * SincronizationREST; the close item opens confirmation only when the order has items.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.ProdOrdItem;
import br.com.selvabex.gourmet7android.model.Product;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SearchActivity extends DroidActivity {
    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.et_search) AutoCompleteTextView autoCompleteTextSearchProduct;
    @BindView(R.id.toolbar) Toolbar toolbar;

    OrderItensDao orderItensDao;
    OrderDao orderDao;
    ProductDao productDao;

    /**
     * Taken from the "order" extra; stays null without extras, and then back goes to table choice
     * and close does nothing.
     */
    Order order;
    /**
     * Highest coditped in itpedvenda when the screen opened; rows with a greater code count as
     * added here in onBackPressed and dialogBack.
     */
    Long lastCodItOrd;
    Tables table;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before setFocusView and setupAutocomplete, which use the bound views.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.setFocusView(this, autoCompleteTextSearchProduct);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            order = (Order) extras.getSerializable("order");
            table = (Tables) extras.getSerializable("table");
        }

        // All three DAOs share the database from the inherited dataManager.
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        orderDao = new OrderDao(new OrderTD(), dataManager.getDatabase());
        productDao = new ProductDao(new ProductTD(), dataManager.getDatabase());
        // Items above this code were already in the order before this screen opened
        lastCodItOrd = orderItensDao.executaQueryLong("select max(coditped) from itpedvenda");
        setupAutocomplete();
    }

    private void setupAutocomplete() {
        // Every product name, in the order getAll returns them; products sharing a name appear
        // once each in the list.
        List<String> listProduct = Stream.of(productDao.getAll())
                .map(Product::getNomepro)
                .toList();

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_list_item_1, listProduct);

        autoCompleteTextSearchProduct.setAdapter(adapter);
        // AutoCompleteTextView puts the chosen suggestion into the field before this listener
        // runs, so addItem reads the full name from the text.
        autoCompleteTextSearchProduct.setOnItemClickListener((parent, view, position, id) -> {
            addItem();
        });
    }

    private void addItem() {
        String criterio = autoCompleteTextSearchProduct.getText().toString();
        // The chosen suggestion is a whole product name, so the name must match exactly.
        String criterioQuery = "nomepro = ?";
        // The name is passed as a bound argument, not formatted into the clause.
        List<Product> lista = productDao.getAllbyClause(criterioQuery,new String[]{criterio},null,null,null);
        if (!lista.isEmpty()) {
            // Only the first match is added. Products sharing a name add whichever row the query
            // returns first.
            saveItem(lista.get(0));
            // Empties the field so the next search starts from nothing.
            clear();
        } else
            Snackbar.make(getWindow().getDecorView(), R.string.not_product_found, Snackbar.LENGTH_LONG).show();
    }

    private void saveItem(Product p) {
        ProdOrdItem prodOrdItem = new ProdOrdItem();
        // The code from next() is reused by salvaItens as the coditped and the merge key.
        prodOrdItem.setCodItem(orderItensDao.next());
        prodOrdItem.setCodprod(p.getCodpro());
        prodOrdItem.setNomeprod(p.getNomepro());
        // Uses preco1pro as the unit price; with quantity one, a price of 12.50 becomes an item
        // total of 12.50.
        prodOrdItem.setPrecoProd(p.getPreco1pro());
        prodOrdItem.setQtProd(BigDecimal.ONE);
        salvaItens(prodOrdItem);
        viewCreateSnackBar(true);
    }

    /**
     * True shows the green added message, false the red not-found message; both are centred in the
     * window with centred text.
     */
    private void viewCreateSnackBar(Boolean isSucess) {
        Snackbar snackbar;
        View view;
        if (isSucess) {
            snackbar = Snackbar.make(getWindow().getDecorView(), R.string.iten_add_sucess, Snackbar.LENGTH_LONG);
            view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.green_700));
        } else {
            snackbar = Snackbar.make(getWindow().getDecorView(), R.string.not_product_found, Snackbar.LENGTH_LONG);
            view = snackbar.getView();
            view.setBackgroundColor(getResources().getColor(R.color.red_700));
        }
        // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams,
        // otherwise it throws ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        view.setLayoutParams(params);
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snackbar.show();
    }

    private void clear() {
        autoCompleteTextSearchProduct.setText("");
    }

    /**
     * The close item has no id, so onOptionsItemSelected finds it by its title "fechar";
     * menu_application supplies action_finish.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.add("fechar")
                .setIcon(R.mipmap.ic_action)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        getMenuInflater().inflate(R.menu.menu_application, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow takes the same path as the back button, including the delete prompt.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if(item.getTitle().equals("fechar")) {
            checkItensOrder(order);
        } else if (item.getItemId() == R.id.action_finish) {
            // Logs out the user held in Constants.USERLOGIN.
            new SincronizationREST().logoutUser(this, Constants.USERLOGIN.getLoginusu());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For a null order nothing happens; otherwise confirmation opens only if at least one item has
     * this order's codped.
     */
    private void checkItensOrder(Order o) {
        if (o != null) {
            String criterioQuery = String.format("codped = %s", o.getCodped());
            List<OrderItens> lista = orderItensDao.getAllbyClause(criterioQuery,null,null,null,null);
            if (!lista.isEmpty()) {
                Intent intent = new Intent(this, OrderConfirmationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", o);
                intent.putExtras(bundle);
                startActivity(intent);
                // Finishing removes this screen, so back from confirmation does not return here.
                finish();
            } else
                Snackbar.make(getWindow().getDecorView(), R.string.not_itens_order, Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
        }
    }

    @Override
    public void onBackPressed() {
        if(order != null) {
            // If the highest code was 40 on entry and codes 41 and 42 were added to this order,
            // both rows match and the dialog is shown.
            String criterio = String.format("codped = %s and coditped >  %s", order.getCodigo(), lastCodItOrd);
            List<OrderItens> list = orderItensDao.getAllbyClause(criterio, null, null, null, null);
            if (!list.isEmpty())
                dialogBack();
            else {
                // With no new items the order row is deleted without asking.
                deleteOrder();
                recuperTableOrder();
            }
        } else
            recuperTableOrder();
    }

    /**
     * A table code selects reload by table; otherwise recupereCommandOrder is used. Without an
     * order, the table choice opens, as from the type of sale.
     */
    private void recuperTableOrder() {
        // Finishing here keeps back from the table choice from returning to this screen.
        if(order == null) {
            startActivity(new Intent(this, ChoiceTableActivity.class));
            finish();
        } else if(order.getCodmesa() != null)
            new SincronizationREST().recupereTableOrder(this, order, Constants.USERLOGIN.getLoginusu(), Utils.getImei());
        else
            new SincronizationREST().recupereCommandOrder(this, order, Constants.USERLOGIN.getLoginusu(), Utils.getImei());
    }

    /**
     * Maps a ProdOrdItem to an itpedvenda row with status 1, the current time and zero discount,
     * surcharge and paid values; it needs order to be non-null.
     */
    public void salvaItens(ProdOrdItem p) {
        OrderItens orderItens = new OrderItens();
        orderItens.setCodpro(p.getCodprod());
        orderItens.setQtdeitped(p.getQtProd());
        orderItens.setDatitped(new Date());
        // Total and subtotal both equal the unit price, whatever the quantity; valueOf goes
        // through the double's text, so 12.5 stays 12.5.
        orderItens.setVlrtotalitped(BigDecimal.valueOf(p.getPrecoProd().doubleValue()));
        orderItens.setVlrsubtitped(BigDecimal.valueOf(p.getPrecoProd().doubleValue()));
        orderItens.setVlracrescimoitped(BigDecimal.ZERO);
        orderItens.setVlrdescitped(BigDecimal.ZERO);
        orderItens.setVlrpagoitped(BigDecimal.ZERO);
        orderItens.setVlrpercdesitped(BigDecimal.ZERO);
        orderItens.setCoditped(p.getCodItem());
        orderItens.setCodped(order.getCodped());
        orderItens.setStatusitped(1);

        try {
            // Merge is keyed by the item code; failures are only printed, and the caller still
            // shows the success message.
            orderItensDao.merge(orderItens, p.getCodItem());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void deleteOrder() {
        try {
            // Deletes by order.getCodigo(); failures are printed and the flow continues.
            orderDao.delete(order.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dialogBack() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Not cancelable, so the user must answer yes or no.
        alert.setCancelable(false);
        alert.setTitle(R.string.sale_exit);
        alert.setMessage(R.string.sale_orderdelete);
        alert.setPositiveButton(R.string.yes, (dialog, whichButton) -> {
            deleteOrder();
            // Matches rows by item code alone, so it removes any itpedvenda row whose coditped is
            // above lastCodItOrd.
            orderItensDao.executaSql("delete from itpedvenda where coditped > "+lastCodItOrd);
            recuperTableOrder();
        });
        // No keeps the user on this screen with the new items in place.
        alert.setNegativeButton(R.string.no, (dialog, whichButton) -> dialog.dismiss());
        alert.show();
    }
}
