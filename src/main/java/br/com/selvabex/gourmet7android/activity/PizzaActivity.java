/*
 * Lets the user build one pizza of a chosen size for an order, with one tab per pizza group where
 * flavors are picked. onCreate reads the order and size from the intent, saves a new empty pizza
 * row, and records the highest order-item and pizza-item codes already stored. It then builds the
 * tabs, whose fragments all share this activity's pizza and order item. The close action checks
 * that the flavor count lies between one and the size's part count before opening order
 * confirmation. Backing out uses the recorded codes to find and delete what was added on this
 * screen.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.CompositionDao;
import br.com.selvabex.gourmet7android.dao.ItensPizzaDao;
import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.PizzaDao;
import br.com.selvabex.gourmet7android.dao.PizzaGroupDao;
import br.com.selvabex.gourmet7android.dao.SizeDao;
import br.com.selvabex.gourmet7android.dao.TablesDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.Pizza;
import br.com.selvabex.gourmet7android.model.PizzaGroup;
import br.com.selvabex.gourmet7android.model.Size;
import br.com.selvabex.gourmet7android.td.CompositionTD;
import br.com.selvabex.gourmet7android.td.ItensPizzaTD;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.PizzaGroupTD;
import br.com.selvabex.gourmet7android.td.PizzaTD;
import br.com.selvabex.gourmet7android.td.SizeTD;
import br.com.selvabex.gourmet7android.td.TablesTD;
import br.com.selvabex.gourmet7android.util.CustomTabStrip;
import br.com.selvabex.gourmet7android.util.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PizzaActivity extends DroidActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    static List<PizzaCardFragment.MyExpandableItemAdapter.MyGroupViewHolder> listGroupHolder = new ArrayList<>();

    OrderDao orderDao;
    OrderItensDao orderItensDao;
    SizeDao sizeDao;
    CompositionDao compositionDao;
    ItensPizzaDao itensPizzaDao;
    TablesDao tablesDao;
    PizzaDao pizzaDao;
    PizzaGroupDao pizzaGroupDao;

    @BindView(R.id.pagerpizza)
    CustomViewPager pager;

    @BindView(R.id.tabsprodpizza)
    CustomTabStrip tabs;

    private MyPagerAdapter adapter;

    Order order;
    Size size;
    Pizza pizza;
    private OrderItens orderItens;
    List<PizzaGroup> pizzaGroups = new ArrayList<>();
    /**
     * Highest coditped and coditpizza stored when the screen opened. Rows with larger codes count
     * as added on this screen.
     */
    Long lastCodItOrd;
    Long lastCodItPizza;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pizza);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = (Order) bundle.getSerializable("order");
            size = (Size) bundle.getSerializable("size");
        }
        orderDao = new OrderDao(new OrderTD(), dataManager.getDatabase());
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        tablesDao = new TablesDao(new TablesTD(), dataManager.getDatabase());
        sizeDao = new SizeDao(new SizeTD(), dataManager.getDatabase());
        pizzaDao = new PizzaDao(new PizzaTD(), dataManager.getDatabase());
        pizzaGroupDao = new PizzaGroupDao(new PizzaGroupTD(), dataManager.getDatabase());
        itensPizzaDao = new ItensPizzaDao(new ItensPizzaTD(), dataManager.getDatabase());
        compositionDao = new CompositionDao(new CompositionTD(), dataManager.getDatabase());

        pizzaGroups = pizzaGroupDao.getAll();

        // Read before anything is saved here; otherwise the new items would fall under the
        // snapshot and survive a cancel.
        lastCodItOrd = orderItensDao.executaQueryLong("select max(coditped) from itpedvenda");
        lastCodItPizza = orderItensDao.executaQueryLong("select max(coditpizza) from itens_pizza");

        tabs.setTextColor(Color.WHITE);
        tabs.setIndicatorColor(Color.WHITE);
        tabs.setDividerColor(Color.WHITE);

        adapter = new MyPagerAdapter(getSupportFragmentManager(), pizzaGroups);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

        String title = getString(R.string.title_activity_pizza);
        // The size extra is required, and its description is appended to the screen title after a
        // space.
        setTitle(title.concat(" ").concat(size.getDescritam()));

        // The pizza row is saved before any tab binds, so the fragments have a pizza to attach
        // flavors to.
        createPizza(size);


        orderItens = new OrderItens();
        // Only the next code is assigned here, and the order item goes to the fragments unsaved.
        orderItens.setCoditped(orderItensDao.next());

    }

    /**
     * Saves a pizza with the next code, the size's code and a zero value. A save failure is only
     * printed, and the screen carries on.
     */
    private void createPizza(Size size) {

        pizza = new Pizza();
        pizza.setCodigo(pizzaDao.next());
        pizza.setCodtam(size.getCodtam());
        pizza.setVlrpizza(BigDecimal.ZERO);
        try {
            pizzaDao.save(pizza);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is recognised later by its title text fechar, so both strings must stay equal.
        MenuItem menuAdd = menu.add("fechar");
        menuAdd.setIcon(R.mipmap.ic_action)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            // The flavor check runs for every item except home, before the title is compared.
            if (checkQtdFlavors()) {
                if (item.getTitle().equals("fechar")) {
                    Intent intent = new Intent(this, OrderConfirmationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order", order);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // finish drops this screen, so backing out of confirmation does not return
                    // here.
                    finish();
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Counts the pizza's itens_pizza rows whose composition is flagged as a pizza flavor; other
     * compositions are not counted. Example: a size with 2 parts and flavors A, B and C gives 3 >
     * 2 and the max warning, no flavors gives the min warning, and 1 or 2 flavors pass.
     */
    private boolean checkQtdFlavors() {

        // Each row costs one composition lookup by codcomp.
        long cont = Stream.of(itensPizzaDao.getAllbyClause("codpizza = " + pizza.getCodpizza(), null, null, null, null))
                .filter(itensPizza -> compositionDao.getByClause("codcomp = " + itensPizza.getCodcomp(), null).getEhpizzacomp())
                .count();

        if (cont > size.getQtdpartestam().intValue()) {
            Snackbar.make(getWindow().getDecorView(), R.string.number_max_flavors, Snackbar.LENGTH_LONG).show();
            return false;
        }

        if (cont == 0) {
            Snackbar.make(getWindow().getDecorView(), R.string.number_min_flavors, Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {

        // Without an order, back does nothing, since the superclass method is never called.
        if (order != null) {

            // Items of this order with a code above the snapshot were added here. If any exist the
            // user must confirm dropping them; otherwise only the empty pizza is removed.
            List<OrderItens> arrayItens = orderItensDao.getAllbyClause("codped = " + order.getCodigo() + " and coditped >  " + lastCodItOrd, null, null, null, null);
            if (!arrayItens.isEmpty())
                dialogBack();
            else {
                deletePizza();
                startSizeActivity();
            }
        }
    }

    private void startSizeActivity() {
        Intent i = new Intent(this, SizeActivity.class);
        i.putExtra("order", order);
        startActivity(i);
        // finish keeps this screen off the back stack when returning to size selection.
        finish();
    }

    private void deletePizza() {
        try {
            pizzaDao.delete(pizza.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dialogBack() {
        AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this);
        menuBuilder.setCancelable(false);
        menuBuilder.setTitle(R.string.sale_exit);
        menuBuilder.setMessage(R.string.sale_orderdelete);
        menuBuilder.setPositiveButton(R.string.yes, (dialog, which) -> {
            deletePizza();

            // Rows for additions, removals and notes are deleted before the items they belong to.
            // Then the pizza and the flavor rows added since the snapshot are deleted.
            orderItensDao.executaSql("delete from additped where coditped > " + lastCodItOrd);
            orderItensDao.executaSql("delete from delitped where coditped > " + lastCodItOrd);
            orderItensDao.executaSql("delete from obsitped where coditped > " + lastCodItOrd);
            orderItensDao.executaSql("delete from itpedvenda where coditped > " + lastCodItOrd);
            orderItensDao.executaSql("delete from pizza where codpizza = " + pizza.getCodpizza());
            orderItensDao.executaSql("delete from itens_pizza where coditpizza > " + lastCodItPizza);

            startSizeActivity();
        });
        // No closes the dialog and leaves the pizza and its items untouched.
        menuBuilder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
        menuBuilder.show();
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        List<PizzaGroup> lista;
        /**
         * The page count is fixed at construction from the group list size.
         */
        int count;

        public MyPagerAdapter(FragmentManager fm, List<PizzaGroup> list) {
            super(fm);
            this.lista = list;
            this.count = list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lista.get(position).getNomegrupiz();
        }

        @Override
        public int getCount() {
            return count;
        }


        @Override
        public Fragment getItem(int position) {
            // Each page gets its position, its group, the order code, the size, the tab strip, the
            // pager and the shared pizza and order item, so picks on any tab land on the same
            // pizza.
            return PizzaCardFragment.getInstance(position, lista.get(position),
                    order.getCodigo(), size, tabs, pager, pizza, orderItens);
        }
    }

}
