/*
 * Runs one sale session for an order, with the product groups as tabs of a pager and each page a
 * SaleCardFragment for that group and the order's code. onCreate records the highest order item
 * code present at start. The back and up paths use that mark to tell this session's items from
 * older ones. Going back with new items asks whether to discard them and the order, and going back
 * with none deletes the order directly. Both then recover the table or command through
 * SincronizationREST. The close action opens order confirmation only when the order has items.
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
import androidx.viewpager.widget.ViewPager;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.ProductGroupDao;
import br.com.selvabex.gourmet7android.dao.TablesDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.ProductGroup;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.ProductGroupTD;
import br.com.selvabex.gourmet7android.td.TablesTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.astuetz.PagerSlidingTabStrip;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public class SaleActivity extends DroidActivity {

    private MyPagerAdapter adapter;
    List<ProductGroup> listProductGroups = new ArrayList<>();
    static List<SaleCardFragment.MyExpandableItemAdapter.MyGroupViewHolder> listGroupHolder = new ArrayList<>();
    ProductGroupDao productGroupDao;
    /**
     * Replaced by the intent's order extra whenever extras exist, and the back and close paths
     * check this field for null.
     */
    Order order = new Order();
    OrderDao orderDao;
    OrderItensDao orderItensDao;
    TablesDao tablesDao;
    Long lastCodItOrd;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.tabsprod)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            order = (Order) b.getSerializable("order");
        }

        orderDao = new OrderDao(new OrderTD(), dataManager.getDatabase());
        productGroupDao = new ProductGroupDao(new ProductGroupTD(), dataManager.getDatabase());
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        tablesDao = new TablesDao(new TablesTD(), dataManager.getDatabase());

        // Groups are sorted by name, which fixes the tab order and the position each page
        // receives.
        listProductGroups = productGroupDao.getAllbyClause(null, null, null, null, "nomegrupo asc");
        // Items above this code were added in this sale session and are discarded on exit.
        lastCodItOrd = orderItensDao.executaQueryLong("select max(coditped) from itpedvenda");

        tabs.setTextColor(Color.WHITE);
        tabs.setIndicatorColor(Color.WHITE);
        tabs.setDividerColor(Color.WHITE);

        // The adapter is built after the groups are loaded, because it fixes its page count at
        // construction.
        adapter = new MyPagerAdapter(getSupportFragmentManager(), listProductGroups);

        pager.setAdapter(adapter);

        // The strip takes its tabs from the pager's adapter, so the adapter is set first.
        tabs.setViewPager(pager);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The close item is matched by its title text in onOptionsItemSelected, so this label and
        // the string compared there must stay identical.
        menu.add("fechar").setIcon(R.mipmap.ic_action).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        getMenuInflater().inflate(R.menu.menu_application, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow takes the same discard-or-recover path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getTitle().equals("fechar")) {
            checkItensOrder(order);
        } else if (item.getItemId() == R.id.action_finish) {
            // The finish action logs the current user out through the web service.
            new SincronizationREST().logoutUser(this, Constants.USERLOGIN.getLoginusu());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // For example, if lastCodItOrd is 40 and items 41 and 42 were added to this order, the
        // query finds them and the confirmation dialog opens. With no item above 40, the order is
        // deleted at once and the table or command is recovered.
        if (order != null) {
            List<OrderItens> listitemOrder = orderItensDao.getAllbyClause("codped = " + order.getCodigo()
                    + " and coditped >  " + lastCodItOrd, null, null, null, null);
            if (!listitemOrder.isEmpty()) {
                dialogBack();
            } else {
                deleteOrder();
                recuperTableCommand();
            }
        } else {
            recuperTableCommand();
        }
    }

    private void recuperTableCommand() {
        // An order with a table number goes through table recovery; any other order is recovered
        // as a command. Without an order, the table choice opens, as from the type of sale.
        if (order == null) {
            startActivity(new Intent(this, ChoiceTableActivity.class));
            finish();
        } else if (order.getCodmesa() != null) {
            new SincronizationREST().recupereTableOrder(this, order, Constants.USERLOGIN.getLoginusu(), Utils.getImei());
        } else {
            new SincronizationREST().recupereCommandOrder(this, order, Constants.USERLOGIN.getLoginusu(), Utils.getImei());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Looks up items by the order's codped without the session mark, so items saved before this
     * session also count. The parameter hides the field of the same name.
     */
    private void checkItensOrder(Order order) {
        if (order != null) {
            List<OrderItens> listitemOrder = orderItensDao.getAllbyClause("codped = " + order.getCodped() , null, null, null, null);
            if (!listitemOrder.isEmpty()) {
                Intent intent = new Intent(this, OrderConfirmationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("order", order);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                // An order with no items stays on this screen with a notice instead of opening
                // confirmation.
                Snackbar.make(getWindow().getDecorView(), R.string.not_itens_order, Snackbar.LENGTH_LONG).setAction("Action", null).show();
            }
        }
    }


    /**
     * A failed delete is only printed, so the recovery that follows still runs.
     */
    private void deleteOrder() {
        try {
            orderDao.delete(order.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openTypeSale() {
        Intent intent = new Intent(this, TypeSaleActivity.class);
        startActivity(intent);
        finish();
    }


    private void dialogBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must choose yes or no, and no leaves the
        // session as it is.
        builder.setCancelable(false);
        builder.setTitle(R.string.sale_exit);
        builder.setMessage(R.string.sale_orderdelete);

        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            // After deleting the order, rows whose coditped is above the session mark are removed
            // from additped, delitped and obsitped, then from itpedvenda itself. These statements
            // filter only on coditped, not on the order.
            deleteOrder();
            orderItensDao.executaSql("delete from additped where coditped > " + lastCodItOrd);
            orderItensDao.executaSql("delete from delitped where coditped > " + lastCodItOrd);
            orderItensDao.executaSql("delete from obsitped where coditped > " + lastCodItOrd);
            orderItensDao.executaSql("delete from itpedvenda where coditped > " + lastCodItOrd);

            recuperTableCommand();
        }).setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
        }).show();

    }


    public class MyPagerAdapter extends FragmentPagerAdapter {

        List<ProductGroup> lista;
        /**
         * The page count is taken once here, so later changes to the list add or remove no tabs.
         */
        int count;

        public MyPagerAdapter(FragmentManager fm, List<ProductGroup> lista) {
            super(fm);
            this.lista = lista;
            count = lista.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lista.get(position).getNomegrupo();
        }

        @Override
        public int getCount() {
            return this.count;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its position, its group's code and the order's code, which requires
            // order to be non-null here.
            return SaleCardFragment.newInstance(position, lista.get(position).getCodgrupo(), order.getCodigo());
        }

    }

}
