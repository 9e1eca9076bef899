/*
 * Shows the items of one stored order for confirmation, lets the user change quantities or remove
 * items, and sends the order to the server. onCreate opens the DAOs on the activity's database,
 * reads the order from the intent, and calls alimentaListView. That method loads the order's item
 * rows, builds a parallel list of REST copies with their additions, removals, notes and pizza
 * parts, and installs a new adapter. The adapter's buttons write each quantity change to the
 * database and into the REST copy at the same index, then refresh the grand total. Removals reload
 * the whole list, and the send menu item posts the REST copies.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.AddItPedDao;
import br.com.selvabex.gourmet7android.dao.AssemblyStepDao;
import br.com.selvabex.gourmet7android.dao.ComboDao;
import br.com.selvabex.gourmet7android.dao.CompositionDao;
import br.com.selvabex.gourmet7android.dao.DelItPedDao;
import br.com.selvabex.gourmet7android.dao.FeedstockDao;
import br.com.selvabex.gourmet7android.dao.ItensCompositionDao;
import br.com.selvabex.gourmet7android.dao.ItensPizzaDao;
import br.com.selvabex.gourmet7android.dao.ModifierDao;
import br.com.selvabex.gourmet7android.dao.ObsItPedDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.PizzaDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.dao.SellSettingsDao;
import br.com.selvabex.gourmet7android.dao.SizeDao;
import br.com.selvabex.gourmet7android.dao.TablesDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.AddItPed;
import br.com.selvabex.gourmet7android.model.AssemblyStep;
import br.com.selvabex.gourmet7android.model.Combo;
import br.com.selvabex.gourmet7android.model.DelItPed;
import br.com.selvabex.gourmet7android.model.ItensComposition;
import br.com.selvabex.gourmet7android.model.ItensPizza;
import br.com.selvabex.gourmet7android.model.Modifier;
import br.com.selvabex.gourmet7android.model.ObsItPed;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.OrderItensRest;
import br.com.selvabex.gourmet7android.model.OrderRest;
import br.com.selvabex.gourmet7android.model.Pizza;
import br.com.selvabex.gourmet7android.model.PizzaRest;
import br.com.selvabex.gourmet7android.model.Product;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.td.AddItPedTD;
import br.com.selvabex.gourmet7android.td.AssemblyStepTD;
import br.com.selvabex.gourmet7android.td.ComboTD;
import br.com.selvabex.gourmet7android.td.CompositionTD;
import br.com.selvabex.gourmet7android.td.DelItPedTD;
import br.com.selvabex.gourmet7android.td.FeedstockTD;
import br.com.selvabex.gourmet7android.td.ItensCompositionTD;
import br.com.selvabex.gourmet7android.td.ItensPizzaTD;
import br.com.selvabex.gourmet7android.td.ModifierTD;
import br.com.selvabex.gourmet7android.td.ObsItPedTD;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.PizzaTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.td.SizeTD;
import br.com.selvabex.gourmet7android.td.TablesTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.DividerItemDecoration;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmationActivity extends DroidActivity {

    @BindView(R.id.fabPlus)
    FloatingActionButton fabPlus;
    public ProductDao productDao;
    public OrderItensDao orderItensDao;
    public TablesDao tablesDao;
    public PizzaDao pizzaDao;
    public SizeDao sizeDao;
    public CompositionDao compositionDao;
    public ItensPizzaDao itensPizzaDao;
    public AddItPedDao addItPedDao;
    public DelItPedDao delItPedDao;
    public ObsItPedDao obsItPedDao;
    public SellSettingsDao sellSettingsDao;
    public ItensCompositionDao itensCompositionDao;
    public ModifierDao modifierDao;
    /**
     * Its checked state is passed as the reposition flag when the order is sent.
     */
    @BindView(R.id.ckbReposition)
    CheckBox ckbReposition;
    public FeedstockDao feedstockDao;
    Order order;
    /**
     * Holds the rows of the current order as read from the database. The adapter is built over
     * this same list, so index i here and in orderItensRestList describe the same item.
     */
    List<OrderItens> orderItensList = new ArrayList<>();
    /**
     * REST copies built in step with orderItensList. Quantity edits are mirrored here, and this
     * list is both what is sent and what updateTotals sums.
     */
    List<OrderItensRest> orderItensRestList = new ArrayList<>();
    @BindView(R.id.tvTotalItensOrder)
    TextView tvTotalItens;
    @BindView(R.id.tvTotalText)
    TextView tvTotalText;
    @BindView(R.id.recycleItensOrder)
    RecyclerView recycleItensOrder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AssemblyStepDao assemblyStepDao;
    private ComboDao comboDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
        //Barra de android from menu
        setSupportActionBar(toolbar);
        // Every DAO is opened on the same database handle, taken from the inherited dataManager.
        productDao = new ProductDao(new ProductTD(), this.dataManager.getDatabase());
        orderItensDao = new OrderItensDao(new OrderItensTD(), this.dataManager.getDatabase());
        tablesDao = new TablesDao(new TablesTD(), this.dataManager.getDatabase());
        pizzaDao = new PizzaDao(new PizzaTD(), this.dataManager.getDatabase());
        sizeDao = new SizeDao(new SizeTD(), this.dataManager.getDatabase());
        compositionDao = new CompositionDao(new CompositionTD(), this.dataManager.getDatabase());
        itensPizzaDao = new ItensPizzaDao(new ItensPizzaTD(), this.dataManager.getDatabase());
        addItPedDao = new AddItPedDao(new AddItPedTD(), this.dataManager.getDatabase());
        delItPedDao = new DelItPedDao(new DelItPedTD(), this.dataManager.getDatabase());
        obsItPedDao = new ObsItPedDao(new ObsItPedTD(), this.dataManager.getDatabase());
        sellSettingsDao = new SellSettingsDao(new SellSettingsTD(), this.dataManager.getDatabase());
        itensCompositionDao = new ItensCompositionDao(new ItensCompositionTD(), this.dataManager.getDatabase());
        modifierDao = new ModifierDao(new ModifierTD(), this.dataManager.getDatabase());
        assemblyStepDao = new AssemblyStepDao(new AssemblyStepTD(), this.dataManager.getDatabase());
        comboDao = new ComboDao(new ComboTD(), this.dataManager.getDatabase());
        feedstockDao = new FeedstockDao(new FeedstockTD(), this.dataManager.getDatabase());
        // The caller passes the order under the key "order". alimentaListView reads its codped
        // straight away, so the order must be present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = (Order) bundle.get("order");
        }
        // Building the list also computes the first grand total.
        alimentaListView();
    }

    private void alimentaListView() {
        // The adapter is detached and the REST list cleared first, so this method can run again
        // after a removal without keeping rows from the last load.
        recycleItensOrder.setAdapter(null);
        orderItensRestList.clear();
        // Rows are selected by order code only. The order in which they are returned sets both the
        // display order and the index pairing with orderItensRestList.
        String sql = "codped = " + order.getCodped();
        orderItensList = this.orderItensDao.getAllbyClause(sql, null, null, null, null);
        for (OrderItens itens : orderItensList) {
            OrderItensRest orderItensRest = new OrderItensRest();
            orderItensRest.setCodcombo(itens.getCodcombo());
            orderItensRest.setCodped(itens.getCodped());
            orderItensRest.setCodpro(itens.getCodpro());
            orderItensRest.setDatitped(itens.getDatitped());
            orderItensRest.setOrdemitped(itens.getOrdemitped());
            orderItensRest.setQtdeitped(itens.getQtdeitped());
            orderItensRest.setStatusitped(itens.getStatusitped());
            orderItensRest.setTipodescitped(itens.getTipodescitped());
            orderItensRest.setVlrpercdesitped(itens.getVlrpercdesitped());
            orderItensRest.setVlrsubtitped(itens.getVlrsubtitped());
            orderItensRest.setVlrpagoitped(itens.getVlrpagoitped());
            orderItensRest.setVlrdescitped(itens.getVlrdescitped());
            orderItensRest.setVlracrescimoitped(itens.getVlracrescimoitped());
            orderItensRest.setVlrtotalitped(itens.getVlrtotalitped());
            // A note that is null or exactly one space is left unset on the REST copy.
            if (itens.getObsitped() != null) {
                if (!itens.getObsitped().equals(" ")) {
                    orderItensRest.setObsitped(itens.getObsitped());
                }
            }
            // Additions, removals and preset notes are each loaded by the item's own code and
            // attached to the copy. The additions later feed getPriceAditional.
            orderItensRest.setAddItPedList(this.addItPedDao.getAllbyClause("coditped = " + itens.getCodigo(), null, null, null, null));
            orderItensRest.setDelItPedList(this.delItPedDao.getAllbyClause("coditped = " + itens.getCodigo(), null, null, null, null));
            orderItensRest.setObsItPedList(this.obsItPedDao.getAllbyClause("coditped = " + itens.getCodigo(), null, null, null, null));

            //Verifica se tem código de pizza
            if (!itens.getCodpizza().equals(0L)) {
                // For a pizza item, the copy carries the size code, the pizza price and the
                // pizza's parts from itensPizza. Once any copy has a pizza, updateTotals hides the
                // grand total.
                Pizza pizza = pizzaDao.get(itens.getCodpizza());
                PizzaRest pizzaRest = new PizzaRest();
                pizzaRest.setCodtam(pizza.getCodtam());
                pizzaRest.setVlrpizza(pizza.getVlrpizza());
                pizzaRest.setPizzaItensList(itensPizzaDao.getAllbyClause("codpizza = " + pizza.getCodigo(), null, null, null, null));
                orderItensRest.setCodpizza(pizzaRest);
            }

            orderItensRestList.add(orderItensRest);

        }
        recycleItensOrder.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recycleItensOrder.setLayoutManager(layoutManager);
        // The divider is added only while none exists, because this method runs again after each
        // removal and would otherwise stack dividers.
        if (recycleItensOrder.getItemDecorationCount() == 0)
            recycleItensOrder.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycleItensOrder.setItemAnimator(new DefaultItemAnimator());
        // A fresh adapter is built over the reloaded orderItensList, so row positions always match
        // the current rows.
        recycleItensOrder.setAdapter(new OrderItensAdapter(orderItensList));
        updateTotals();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The send item is created in code with the title "enviar". onOptionsItemSelected
        // recognises it by that title, not by an id.
        menu.add("enviar").setIcon(R.mipmap.ic_action).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        getMenuInflater().inflate(R.menu.menu_application, menu); //Inflar as opções do menu
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home action does nothing here, but still falls through to super below.
        if (id == android.R.id.home) {

        } else if (item.getTitle().equals("enviar")) {
            // The send item is disabled before the request is built. The request copies the order
            // header, the logged-in user's code and the REST item list.
            item.setEnabled(false);
            OrderRest orderRest = new OrderRest();
            orderRest.setCodmesa(order.getCodmesa());
            orderRest.setCodcom(order.getCodcom());
            orderRest.setDataped(order.getDataped());
            orderRest.setStatusped(order.getStatusped());
            orderRest.setVlrdescontoped(order.getVlrdescontoped());
            orderRest.setVlrtaxasped(order.getVlrtaxasped());
            orderRest.setVlrpagoped(order.getVlrpagoped());
            orderRest.setVlrdescontoped(order.getVlrdescontoped());
            orderRest.setVlrpercdescontoped(order.getVlrpercdescontoped());
            orderRest.setVlrtotalped(order.getVlrtotalped());
            orderRest.setVlrsubtped(order.getVlrsubtped());
            orderRest.setCodusu(Constants.USERLOGIN.getCodusu());
            orderRest.setOrderItensList(orderItensRestList);
            // Sending happens only when the order has rows. Otherwise a snackbar reports that
            // there are no items.
            if (!orderItensList.isEmpty()) {
                // The send call passes the user's login, the device IMEI from Utils, and the
                // reposition checkbox state.
                new SincronizationREST().sendItensOrder(this, orderRest, Constants.USERLOGIN.getLoginusu(),
                        Utils.getImei(), ckbReposition.isChecked());
            } else {
                Snackbar.make(getWindow().getDecorView(), R.string.not_itens_order, Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        } else if (item.getItemId() == R.id.action_finish) {
            // The finish action logs the current user out through the server.
            new SincronizationREST().logoutUser(this, Constants.USERLOGIN.getLoginusu());
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fabPlus)
    public void clickAddItens(){
        // Reads the first sell-settings row, so at least one row must exist. Its vendamesa flag
        // decides whether the order is fetched back as a table order or as a command order.
        SellSettings sellSettings = sellSettingsDao.getAll().get(0);
        if (sellSettings.getVendamesa()) {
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
    public void onBackPressed() {
        // Back is consumed without calling super, so the system back action does not leave this
        // screen.
        return;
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
     * Renders each OrderItens row and handles its plus, minus and name clicks. Each click changes
     * the row object in place and writes the result to the database.
     */
    class OrderItensAdapter extends RecyclerView.Adapter<OrderItensAdapter.MyViewHolder> {

        /**
         * When built by alimentaListView, this is the same list object as orderItensList, so edits
         * to a row here are seen there too.
         */
        private List<OrderItens> orderItenses;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.btPlus)
            Button btPlus;
            @BindView(R.id.tvNamePro)
            TextView tvNomePro;
            @BindView(R.id.imbMinus)
            Button imbMinus;
            @BindView(R.id.tvDescItem)
            TextView tvDescItem;
            @BindView(R.id.tvQtdItem)
            TextView tvQtdItem;
            @BindView(R.id.tvTotalItem)
            TextView tvTotalItem;

            public MyViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public OrderItensAdapter(List<OrderItens> orderItenses) {
            this.orderItenses = orderItenses;
        }

        @Override
        public OrderItensAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_itens_confirmation_row, parent, false);
            // The row layout is inflated without attaching it to the parent; the RecyclerView adds
            // it itself.
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The listeners below capture this row object and this position. Their clicks act on
            // the object itself, not on a freshly read row.
            OrderItens orderItens = orderItenses.get(position);
            // A recycled holder may come from a combo or priced row, which changed these two.
            holder.imbMinus.setVisibility(View.VISIBLE);
            holder.btPlus.setEnabled(true);
            // Products whose price or quantity is asked at sale cannot be stepped up by one, so
            // the plus button is disabled for them.
            if (orderItens.getCodpro() != null) {
                if (orderItens.getCodpro() != 0) {
                    Product product = productDao.get(orderItens.getCodpro());
                    if (product.getPedeprecopro() || product.getPedeqtdpro()) {
                        holder.btPlus.setEnabled(false);
                    }
                }
            }
            StringBuilder nomeProduto = new StringBuilder();
            String item = "";
            // For a product row, the name comes from the product table. The description joins
            // additions, removals, preset notes and the row's own note, in that order, each one
            // followed by ", ".
            if (orderItens.getCodpro() != 0) {
                nomeProduto.append(productDao.getByClause("codpro = " + orderItens.getCodpro(),null).getNomepro());
                String sqlItensPed = "coditped = " + orderItens.getCodigo();
                List<AddItPed> addItPedList = addItPedDao.getAllbyClause(sqlItensPed, null, null, null, null);
                List<DelItPed> delItPedList = delItPedDao.getAllbyClause(sqlItensPed, null, null, null, null);
                List<ObsItPed> obsItPedList = obsItPedDao.getAllbyClause(sqlItensPed, null, null, null, null);

                //Adiciona os itens modificados
                for (AddItPed addItPed : addItPedList) {
                    item += getString(R.string.addsg) + " " + getDescModifier(addItPed.getCodmod()) + ", ";
                }
                //Itens removidos da composição
                for (DelItPed delItPed : delItPedList) {
                    item += getString(R.string.sem) + " " + getDescItComposition(delItPed.getCoditcomp()) + ", ";
                }
                //Observações
                for (ObsItPed obsItPed : obsItPedList) {
                    item += obsItPed.getDescobs() + ", ";
                }
                //Verifica se ItPedVenda possui observação
                if (orderItens.getObsitped() != null && !orderItens.getObsitped().isEmpty()){
                    item += orderItens.getObsitped() + ", ";
                }

                // Trims the final ", ". Example: "A, B, " becomes "A, B", while an empty
                // description stays empty.
                if (item.length() > 0)
                    item = item.substring(0, item.length() - 2);
            } else if (orderItens.getCodpizza() != 0) {
                // For a pizza row, the name is the size description, reached through the pizza's
                // codtam. The description lists the composition name of each pizza part.
                nomeProduto.append(sizeDao.getByClause("codtam = " + pizzaDao.getByClause("codpizza = " + orderItens.getCodpizza(),null).getCodtam(),null).getDescritam());
                List<ItensPizza> itens = itensPizzaDao.getAllbyClause("codpizza = " + orderItens.getCodpizza(), null, null, null, null);
                for (ItensPizza itensPizza : itens) {
                    item += compositionDao.getByClause("codcomp = " + itensPizza.getCodcomp(),null).getDescricomp() + ", ";
                }
                item = item.substring(0, item.length() - 2);
            }
            holder.tvNomePro.setText(nomeProduto);
            holder.tvDescItem.setText(item);

            // Quantity and totals are drawn before the plus label is set, using the same helper
            // the buttons call later.
            showQtdAndTotals(holder, orderItens);

            // For price- or quantity-asked products, the plus label shows the quantity with three
            // decimals, rounding half down. For example, 1.5 shows as 1.500 and 0.1235 shows as
            // 0.123.
            if (orderItens.getCodpro() != null) {
                if (orderItens.getCodpro() != 0) {
                    Product product = productDao.get(orderItens.getCodpro());
                    if (product.getPedeprecopro() || product.getPedeqtdpro()) {
                        holder.btPlus.setText(String.valueOf(orderItens.getQtdeitped().setScale(3, RoundingMode.HALF_DOWN)));
                    } else {
                        holder.btPlus.setText(orderItens.getQtdeitped().toString());
                    }
                }
            }

            // Combo rows hide minus, disable plus and replace the description with "step product
            // name - step name". Their quantities change only through the parent product's
            // buttons.
            if (orderItens.getCodcombo() != null && orderItens.getCodcombo() != 0) {
                holder.imbMinus.setVisibility(View.GONE);
                holder.btPlus.setEnabled(false);
                Combo combo = comboDao.get(orderItens.getCodcombo());
                AssemblyStep assemblyStep = assemblyStepDao.get(combo.getCodpassmon());
                Product product = productDao.get(assemblyStep.getCodpro());
                holder.tvDescItem.setText(product.getNomepro() + " - " + assemblyStep.getNomemont());
            }
            // Clicking the name of a combo row opens ComboActivity to edit that assembly step. It
            // passes the order, the step's product, the step itself, and this row's code and
            // quantity, then closes this screen.
            holder.tvNomePro.setOnClickListener( view -> {
                if (orderItens.getCodcombo() != null && orderItens.getCodcombo() != 0) {
                    Combo combo = comboDao.get(orderItens.getCodcombo());
                    AssemblyStep assemblyStep = assemblyStepDao.get(combo.getCodpassmon());
                    Intent intent = new Intent(OrderConfirmationActivity.this, ComboActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("order",OrderConfirmationActivity.this.order);
                    bundle.putSerializable("codpro",assemblyStep.getCodpro());
                    bundle.putSerializable("passomon", assemblyStep);
                    bundle.putSerializable("coditemchange",orderItens.getCodigo());
                    bundle.putSerializable("qtditemchange",orderItens.getQtdeitped());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            });
            //Botão Plus do Itens Pedido
            holder.btPlus.setOnClickListener( view -> {
                if (orderItens.getCodpro() != null && orderItens.getCodpro() != 0) {
                    // The product is read again on each click, so the price- and quantity-asked
                    // check uses current data.
                    Product product = productDao.get(orderItens.getCodpro());
                    if (product.getPedeprecopro() || product.getPedeqtdpro()) {
                        holder.btPlus.setEnabled(false);
                        return;
                    }
                    // For an assembled product, the combo rows right after it are its children.
                    // Each child is scaled by new/old parent quantity. Example: parent 2 to 3,
                    // child 4 gives 4 × 3 / 2 = 6; a quotient that does not end is kept to 16
                    // digits. The scan stops at the first row without a combo code.
                    if (product.getMontadopro()) {
                        // indexOf finds this row in the adapter list by equals, and the scan of
                        // children starts at the row after it.
                        int i = orderItenses.indexOf(orderItens);
                        i++;
                        while (i < orderItenses.size() && orderItenses.get(i).getCodcombo() != null
                                && orderItenses.get(i).getCodcombo() != 0) {
                            OrderItens _orderItens = orderItenses.get(i);
                            _orderItens.setQtdeitped(
                                    _orderItens.getQtdeitped().multiply(orderItens.getQtdeitped().add(BigDecimal.ONE))
                                            .divide(orderItens.getQtdeitped(), MathContext.DECIMAL64));
                            // The holder passed here belongs to the parent. notifyItemChanged then
                            // rebinds the child row so that its own views show the new quantity.
                            updateBindViewValues(holder, _orderItens, position);
                            notifyItemChanged(i);
                            i++;
                        }
                    }
                    // The parent is raised only after its children, because their ratio divides by
                    // the old parent quantity. Raising it first would scale by the wrong factor.
                    orderItens.setQtdeitped(orderItens.getQtdeitped().add(BigDecimal.ONE));
                    updateBindViewValues(holder, orderItens, position);
                    holder.btPlus.setEnabled(true);
                    return;
                } else  if (orderItens.getCodpizza() != null) {
                    orderItens.setQtdeitped(orderItens.getQtdeitped().add(BigDecimal.ONE));
                    updateBindViewValues(holder, orderItens, position);
                }
            });
            //Botão Minus do Item do Pedido
            holder.imbMinus.setOnClickListener(view -> {
                if (orderItens.getCodpro() != null && orderItens.getCodpro() != 0) {
                    Product product = productDao.get(orderItens.getCodpro());
                    // Price- or quantity-asked products are removed whole instead of being stepped
                    // down.
                    if (product.getPedeprecopro() || product.getPedeqtdpro()) {
                        removeItem(position, orderItens);
                        return;
                    }
                    orderItens.setQtdeitped(orderItens.getQtdeitped().subtract(BigDecimal.ONE));
                    // A quantity of exactly zero removes the row along with its combo children.
                    // Any other value is written back.
                    if (orderItens.getQtdeitped().compareTo(BigDecimal.ZERO) == 0) {
                        removeItem(position, orderItens);
                    } else {
                        // After the decrement, each child is scaled by new over old parent
                        // quantity. Example: parent 3 to 2, child 6 gives 6 × 2 / 3 = 4.
                        if (product.getMontadopro()) {
                            int i = orderItenses.indexOf(orderItens);
                            i++;
                            while (i < orderItenses.size() && orderItenses.get(i).getCodcombo() != null
                                    && orderItenses.get(i).getCodcombo() != 0) {
                                OrderItens _orderItens = orderItenses.get(i);
                                // the main item's quantity was already decreased above
                                _orderItens.setQtdeitped(
                                        _orderItens.getQtdeitped().multiply(orderItens.getQtdeitped())
                                                .divide(orderItens.getQtdeitped().add(BigDecimal.ONE), MathContext.DECIMAL64));
                                updateBindViewValues(holder, _orderItens, position);
                                notifyItemChanged(i);
                                i++;
                            }
                        }
                        updateBindViewValues(holder, orderItens, position);
                    }
                } else if (orderItens.getCodpizza() != null) {
                    // A pizza row at zero is deleted together with its additions, removals and
                    // notes, and the whole list is reloaded. Otherwise only the new quantity is
                    // saved.
                    orderItens.setQtdeitped(orderItens.getQtdeitped().subtract(BigDecimal.ONE));
                    if (orderItens.getQtdeitped().compareTo(BigDecimal.ZERO) == 0) {
                        orderItensDao.delete(orderItens.getCoditped());
                        removeObsAndAdd(orderItens);
                        alimentaListView();
                    } else {
                        updateBindViewValues(holder, orderItens, position);
                    }
                }
            });

        }

        /**
         * Pizza rows always hide the quantity and total fields. A product row shows them only when
         * its unit value is positive. Example: quantity 2 and unit 5 show "2 x" with the formatted
         * 5, and a total of the formatted 10.
         */
        private void showQtdAndTotals(OrderConfirmationActivity.OrderItensAdapter.MyViewHolder holder, OrderItens orderItens) {
            if (orderItens.getCodpizza() != 0) {
                holder.tvQtdItem.setVisibility(View.GONE);
                holder.tvTotalItem.setVisibility(View.GONE);
            }else if (orderItens.getCodpro() != 0){
                if (orderItens.getVlrtotalitped().compareTo(BigDecimal.ZERO) > 0) {
                    holder.tvQtdItem.setVisibility(View.VISIBLE);
                    holder.tvTotalItem.setVisibility(View.VISIBLE);
                    holder.tvQtdItem.setText(String.valueOf(orderItens.getQtdeitped())
                            .concat(" x ").concat(Utils.bigDecimalParaStringTextMoney(orderItens.getVlrtotalitped())));
                    holder.tvTotalItem.setText(Utils.bigDecimalParaStringTextMoney(orderItens.getQtdeitped().multiply(orderItens.getVlrtotalitped())));
                } else {
                    holder.tvTotalItem.setVisibility(View.GONE);
                    holder.tvQtdItem.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Deletes the row and its additions, removals and notes, then reloads the list, which
         * rebuilds both lists and the adapter.
         */
        private void removeItem(int position, OrderItens orderItens) {
            orderItensDao.delete(orderItens.getCoditped());
            removeObsAndAdd(orderItens);
            // Only a product row that is not itself a combo part looks for parts. It walks the
            // rows after position while each has a combo code above zero, deletes those whose
            // assembly step belongs to this product, and stops at the first row without one.
            if (productDao.get(orderItens.getCodpro()) != null && orderItens.getCodcombo() == 0) {
                for (int i = position + 1; i < orderItensList.size(); i++) {
                    OrderItens _orderItens = orderItensList.get(i);
                    if (_orderItens.getCodcombo() > 0) {
                        Combo combo = comboDao.get(_orderItens.getCodcombo());
                        AssemblyStep assemblyStep = assemblyStepDao.get(combo.getCodpassmon());
                        if (assemblyStep.getCodpro().equals(orderItens.getCodpro())){
                            orderItensDao.delete(_orderItens.getCodigo());
                            removeObsAndAdd(_orderItens);
                        }
                    } else {
                        break;
                    }
                }
            }
            alimentaListView();
        }

        private void removeObsAndAdd(OrderItens orderItens) {
            // Additions, removals and notes are all keyed by the item code, so three deletes clear
            // everything attached to the row.
            orderItensDao.executaSql("delete from additped where coditped = " + orderItens.getCoditped());
            orderItensDao.executaSql("delete from delitped where coditped = " + orderItens.getCoditped());
            orderItensDao.executaSql("delete from obsitped where coditped = " + orderItens.getCoditped());
        }

        /**
         * Returns the display name of an addition's modifier, found by its code.
         */
        private String getDescModifier(Long codmod) {
            Modifier modifier = modifierDao.getByClause("codmod = " + codmod, null);
            return modifier.getNomemod();
        }

        /**
         * A removed composition item is named through its raw material: composition item, then
         * codmat, then the feedstock description.
         */
        private String getDescItComposition(Long coditcomp) {
            ItensComposition itensComposition = itensCompositionDao.get(coditcomp);
            String sql = "codmat = " + itensComposition.getCodmat();
            return feedstockDao.getByClause(sql, null).getDescrimat();
        }

        /**
         * Saves the quantity with a raw update on itpedvenda and shows it on the given holder's
         * plus button. It then copies the quantity into the REST entry and refreshes the row
         * fields and the grand total.
         */
        private void updateBindViewValues(MyViewHolder holder, OrderItens orderItens, Integer position) {
            orderItensDao.executaSql(
                    "update itpedvenda set qtdeitped = " + orderItens.getQtdeitped() +
                            " where coditped = " + orderItens.getCoditped()
            );
            holder.btPlus.setText(String.valueOf(orderItens.getQtdeitped()));
            // The REST entry is found by this row's index in the adapter list, which relies on
            // both lists having been built in the same order.
            int i = orderItenses.indexOf(orderItens);
            orderItensRestList.get(i).setQtdeitped(orderItens.getQtdeitped());
            showQtdAndTotals(holder, orderItens);
            updateTotals();
        }

        @Override
        public int getItemCount() {
            return orderItenses.size();
        }
    }

    /**
     * Shows the grand total only while no item is a pizza; otherwise both total views are hidden.
     */
    public void updateTotals() {
        if (Stream.of(orderItensRestList).noneMatch(item -> item.getCodpizza() != null)) {
            // Each item adds quantity × (unit value + its addition prices). Example: quantity 2,
            // unit 10 and one addition at 1.50 give 2 × 11.50 = 23.00, and an empty list gives
            // zero.
            BigDecimal totalValue = Stream.of(orderItensRestList).map(item ->
                    item.getQtdeitped().multiply(item.getVlrtotalitped().add(getPriceAditional(item)))).
                    reduce(BigDecimal.ZERO, BigDecimal::add);
            tvTotalItens.setVisibility(View.VISIBLE);
            tvTotalText.setVisibility(View.VISIBLE);
            tvTotalItens.setText(Utils.bigDecimalParaStringTextMoney(totalValue));
        } else {
            tvTotalItens.setVisibility(View.GONE);
            tvTotalText.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the single item in a stream, flattens its additions, maps each one to its modifier
     * price and sums them, starting from zero.
     */
    public BigDecimal getPriceAditional(OrderItensRest orderItensRest) {
        return Stream.of(orderItensRest)
                .flatMap(item -> Stream.of(item.getAddItPedList()))
                .map(addItPed -> getPriceModifier(addItPed.getCodmod()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Looks up the modifier by code and returns its price, which updateTotals adds per unit.
     */
    private BigDecimal getPriceModifier(Long codmod) {
        return modifierDao.getByClause("codmod = " + codmod, null).getPrecomod();
    }

}
