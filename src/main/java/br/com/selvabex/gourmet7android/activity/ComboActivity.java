/*
 * Walks the user through choosing the items of a combo product, one assembly step per tab.
 * onCreate reads the order, the product code, an optional step and the quantity of the item being
 * changed from the intent extras. It loads the product's assembly steps, stores the highest
 * existing item code as a mark, and rebuilds the static listPasso with a zero count and the
 * min/max limits of each step. A ViewPager shows one ComboCardFragment per step, and the header
 * text shows the limits of the selected tab. Closing requires every step to be within its limits;
 * going back deletes the order and its new items, asking the user first when items were added.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.AssemblyStepDao;
import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.TablesDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.AssemblyPojo;
import br.com.selvabex.gourmet7android.model.AssemblyStep;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.td.AssemblyStepTD;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.TablesTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.CustomTabStrip;
import br.com.selvabex.gourmet7android.util.CustomViewPager;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ComboActivity extends DroidActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabsprodcombo)
    CustomTabStrip tabs;
    @BindView(R.id.pagercombo)
    CustomViewPager pager;

    @BindView(R.id.tvDeAtePassos)
    TextView tvDeAtePassos;

    Order order;
    Integer positionPagerTab;
    AssemblyStepDao assemblyStepDao;
    AssemblyStep assemblyStep;
    List<AssemblyStep> listAssembly = new ArrayList<>();

    /**
     * Public and static, so it is shared by every instance and rebuilt on each onCreate; each
     * entry tracks the current count against the limits of one step.
     */
    public static List<AssemblyPojo> listPasso = new ArrayList<>();
    static List<ComboCardFragment.MyExpandableItemAdapter.MyGroupViewHolder> listGroupHolder = new ArrayList<>();
    /**
     * The 0 default is replaced by the extra whenever the intent carries extras.
     */
    private Long coditemchange = 0l;
    BigDecimal qtditemchange;

    private Long codPro;
    /**
     * Set by MyPagerAdapter's constructor and returned as its page count.
     */
    int count = 0;

    OrderDao orderDao;
    OrderItensDao orderItensDao;

    /**
     * Highest item code before this screen added anything; onBackPressed uses it to tell new items
     * from old ones.
     */
    Long lastCodItOrd;
    TablesDao tablesDao;

    /**
     * True when a starting step was passed in, which switches the fragments to the quantity of the
     * changed item.
     */
    Boolean isChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = (Order) bundle.getSerializable("order");
            codPro = (Long) bundle.getSerializable("codpro");
            assemblyStep = (AssemblyStep) bundle.getSerializable("passomon");
            coditemchange = (Long) bundle.getSerializable("coditemchange");
            qtditemchange = (BigDecimal)bundle.getSerializable("qtditemchange");
        }
        orderDao = new OrderDao(new OrderTD(), dataManager.getDatabase());
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        tablesDao = new TablesDao(new TablesTD(), dataManager.getDatabase());


        assemblyStepDao = new AssemblyStepDao(new AssemblyStepTD(), dataManager.getDatabase());
        // Steps are filtered by concatenating codPro into the clause.
        listAssembly = assemblyStepDao.getAllbyClause("codpro = " + codPro, null, null, null, null);


        lastCodItOrd  = orderItensDao.executaQueryLong("select max(coditped) from itpedvenda");

        tabs.setTextColor(Color.WHITE);
        tabs.setIndicatorColor(Color.WHITE);
        tabs.setDividerColor(Color.WHITE);

        // monta lista de passos
        listPasso = new ArrayList<>();
        // Each step starts with zero chosen, with qtdde as its minimum and qtdate as its maximum.
        for(AssemblyStep passo: listAssembly){
            AssemblyPojo step = new AssemblyPojo();
            step.setCodPasso(passo.getCodpassmon());
            step.setQtdatual(0);
            step.setQtdde(passo.getQtddemont());
            step.setQtdate(passo.getQtdatemont());
            listPasso.add(step);
        }

        // The adapter must be set before the tab strip is attached, so the tabs can read titles
        // and the count.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), listAssembly));
        tabs.setViewPager(pager);
        tabs.notifyDataSetChanged();

        if(assemblyStep!=null){
            // Opens on the tab stored in the passed step's postab.
            pager.setCurrentItem(assemblyStep.getPostab().intValue());
            isChange = true;
        } else{
            isChange = false;
        }

        // For a step with limits 1 and 3 the header reads like "de 1 a ate 3 itens", with the
        // localized words.
        if (!listAssembly.isEmpty())
            tvDeAtePassos.setText(getString(R.string.de) + " " + listAssembly.get(0).getQtddemont() + " a " + getString(R.string.ate) + " " + listAssembly.get(0).getQtdatemont() + " " + getString(R.string.itens));

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the header in step with the selected tab; position indexes listAssembly, which
            // backs the pages.
            public void onPageSelected(int position) {
                tvDeAtePassos.setText(getString(R.string.de) + " " + listAssembly.get(position).getQtddemont() + " a " + getString(R.string.ate) + " " + listAssembly.get(position).getQtdatemont() + " " + getString(R.string.itens));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has no id, so onOptionsItemSelected matches it by the title "fechar"; the two
        // strings must stay equal.
        menu.add("fechar").setIcon(R.mipmap.ic_action).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if(item.getTitle().equals("fechar")) {
            //verifica se todos os itens foram escolhidos
            Boolean allStepsInRange = false;
            // allStepsInRange becomes true only if every step is in range. An empty listPasso
            // leaves it false, so closing is refused with a toast.
            for (AssemblyPojo ele : listPasso) {
                // The limits are inclusive: with min 1 and max 3, a count of 0 or 4 fails, and 1
                // to 3 pass.
                if(ele.getQtdatual() >= ele.getQtdde() &&
                        ele.getQtdatual() <= ele.getQtdate()  ) {
                    allStepsInRange = true;
                } else{
                    allStepsInRange = false;
                    break;
                }
            }
            System.out.println("listpasso na hr de fechar " + listPasso);
            // Passes the order on to confirmation and finishes, so back from there does not return
            // here.
            if (allStepsInRange) {
                Intent ord = new Intent(this, OrderConfirmationActivity.class);
                Bundle order_dados = new Bundle();
                order_dados.putSerializable("order", order);
                ord.putExtras(order_dados);
                startActivity(ord);
                finish();
            }else{
                Utils.showToast(this,getString(R.string.notchoicemin));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Any item with a code above the mark was added on this screen; if there are any, the user
        // confirms before losing them. With none, the order is deleted and the user returns
        // without being asked.
        if (order != null) {
            List<OrderItens> itenOrders = orderItensDao.getAllbyClause("codped = " + order.getCodigo() + " and coditped >  " + lastCodItOrd, null, null, null, null);
            if (!itenOrders.isEmpty())
                dialogBack();
            else {
                deleteOrder();
                recuperTableCommand();
            }
        } else
            recuperTableCommand();

    }

    /**
     * With no order the user goes to table choice; otherwise the order is recovered through REST
     * as a table order when it has codmesa, and as a command order when it does not.
     */
    private void recuperTableCommand() {
        if (order == null) {
            startActivity(new Intent(this, ChoiceTableActivity.class));
            finish();
        } else if (order.getCodmesa() != null)
            new SincronizationREST().recupereTableOrder(this, order, Constants.USERLOGIN.getLoginusu(), Utils.getImei());
        else
            new SincronizationREST().recupereCommandOrder(this, order, Constants.USERLOGIN.getLoginusu(), Utils.getImei());

    }

    private void openTypeSale() {
        startActivity(new Intent(this, TypeSaleActivity.class));
        finish();
    }

    /**
     * Exceptions are only printed, so navigation goes on even if the delete fails.
     */
    private void deleteOrder() {
        try {
            orderDao.delete(order.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dialogBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(R.string.sale_exit);
        builder.setMessage(R.string.sale_orderdelete);
        // Yes deletes the order and the item rows from the mark onward, then leaves the screen.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            deleteOrder();
            orderItensDao.executaSql("delete from itpedvenda where coditped >= " + lastCodItOrd);  //deleta os itens do ped
            recuperTableCommand();

        });
        // No only closes the dialog and keeps the user on this screen.
        builder.setNegativeButton(R.string.no, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * One page per assembly step; the page titles come from the step names.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        List<AssemblyStep> lista;

        public MyPagerAdapter(FragmentManager fm, List<AssemblyStep> lista) {
            super(fm);
            this.lista = lista;
            // Also sets the outer count that getCount returns.
            count = lista.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return lista.get(position).getNomemont();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            // Records the last position a fragment was built for, which need not be the visible
            // page.
            positionPagerTab = position;
            AssemblyStep assemblyStep = lista.get(position);

            // In change mode each fragment gets the quantity of the changed item instead of the
            // step maximum; intValueExact requires that quantity to be a whole number.
            if(isChange)
                return ComboCardFragment.newInstance(position, assemblyStep.getCodigo(), order.getCodigo(), qtditemchange.intValueExact() , pager, isChange, coditemchange);

            return ComboCardFragment.newInstance(position, assemblyStep.getCodigo(), order.getCodigo(), assemblyStep.getQtdatemont(), pager, isChange, coditemchange);
        }
    }

}
