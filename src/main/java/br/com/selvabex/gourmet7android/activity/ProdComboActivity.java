/*
 * Lists the products flagged as assembled combos in a grid, and when one is tapped, records it as
 * a new item of the current order before moving to the combo screen. onCreate reads the order and
 * command from the intent extras, builds the item and product DAOs on the shared database, then
 * fills the grid. The adapter's click listener calls saveItemProCombo, then starts ComboActivity
 * with the order, the product code and an item-to-change code of zero. The order and command are
 * otherwise only passed along, and the up button hands both to TypeSaleActivity.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.Product;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.ProductTD;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ProdComboActivity extends DroidActivity {

    @BindView(R.id.gvProductCombo)
    GridView gvProductCombo;
    List<Product> productList;
    ProductDao productDao;
    OrderItensDao orderItensDao;
    ProdComboAdapter prodComboAdapter;
    /**
     * Both stay null when the intent carries no extras, and saveItemProCombo reads
     * order.getCodped() without a check.
     */
    Order order;
    Command command;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prod_combo);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            order = (Order) b.getSerializable("order");
            command = (Command) b.getSerializable("command");
        }

        // Both DAOs must exist before alimentaGridProduct runs, since it queries productDao
        // straight away.
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        productDao = new ProductDao(new ProductTD(), dataManager.getDatabase());

        alimentaGridProduct();

    }

    private void alimentaGridProduct() {
        // The filter compares montadopro with the text 'true', so only products stored with that
        // exact value appear. The query passes no ordering clause.
        productList = productDao.getAllbyClause("montadopro = 'true'", null, null, null, null);
        prodComboAdapter = new ProdComboAdapter(this, productList);
        gvProductCombo.setAdapter(prodComboAdapter);
    }

    public class ProdComboAdapter extends BaseAdapter {
        private Context mContext;
        List<Product> listProduct;


        public ProdComboAdapter(Context c, List<Product> lista) {
            mContext = c;
            this.listProduct = lista;

        }

        @Override
        public int getCount() {
            return listProduct.size();
        }

        @Override
        public Object getItem(int position) {
            return listProduct.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so an id stays tied to a product only while the
            // list is unchanged.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Each call inflates a new item layout and binds a new holder to it. The product is
            // final so the click listener keeps this row's product.
            final Product product = (Product) getItem(position);
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View grid = inflater.inflate(R.layout.item_prodcombo, null);

            ViewHolder holder = new ViewHolder(grid);
            holder.btProdCombo.setText(product.getNomepro());
            holder.btProdCombo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is saved before the navigation, so ComboActivity opens with the
                    // combo product already in the order. coditemchange is sent as 0L rather than
                    // an existing item code, and finish removes this screen.
                    saveItemProCombo(product);
                    Intent intent = new Intent(ProdComboActivity.this, ComboActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", order);
                    bundle.putSerializable("codpro", product.getCodigo());
                    bundle.putSerializable("coditemchange", 0L);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            });
            return grid;

        }

        class ViewHolder {
            @BindView(R.id.btProdCombo)
            Button btProdCombo;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Builds a one-unit item priced at the product's first price, with subtotal, surcharge,
     * discount, paid and percent fields at zero. It takes its item code from orderItensDao.next()
     * and is linked to the order's codped with status 1. A failed merge is only printed, and the
     * click handler still moves on to ComboActivity.
     */
    private void saveItemProCombo(Product product) {
        OrderItens orderItens = new OrderItens();

        orderItens.setCodpro(product.getCodpro());
        orderItens.setQtdeitped(BigDecimal.ONE);
        orderItens.setDatitped(new Date());
        orderItens.setVlrtotalitped(product.getPreco1pro());
        orderItens.setVlrsubtitped(BigDecimal.ZERO);
        orderItens.setVlracrescimoitped(BigDecimal.ZERO);
        orderItens.setVlrdescitped(BigDecimal.ZERO);
        orderItens.setVlrpagoitped(BigDecimal.ZERO);
        orderItens.setVlrpercdesitped(BigDecimal.ZERO);
        orderItens.setCoditped(orderItensDao.next());
        orderItens.setCodped(order.getCodped());
        orderItens.setStatusitped(1);
        try {
            orderItensDao.merge(orderItens, orderItens.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu entries besides
        // the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every other selection is also reported as handled, because true is returned in all
        // cases.
        if (item.getItemId() == android.R.id.home) {
            openChoiceTable();
        }
        return true;
    }
    /**
     * Starts the table choice screen, then TypeSaleActivity with the command and order in its
     * extras, and finishes this activity.
     */
    private void openChoiceTable() {
        Intent intent = new Intent(this, ChoiceTableActivity.class);
        startActivity(intent);
        finish();
        intent = new Intent(this, TypeSaleActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("command",command);
        b.putSerializable("order",order);
        intent.putExtras(b);
        startActivity(intent);
        finish();
    }

}
