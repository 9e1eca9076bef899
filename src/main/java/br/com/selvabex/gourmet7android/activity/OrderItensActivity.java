/*
 * Shows the items of one or more sale orders passed in the launching intent, with their summed
 * subtotal, discount, service and total. The stored sell settings decide whether the screen works
 * on a table or a command. onCreate reads the orders, flattens their item lists into one list and
 * adds up the money fields, then gives the list to an inner RecyclerView adapter. That adapter
 * looks up each row's description through the product and size DAOs. The floating button reloads
 * the opened table or command through the sync web service, and the back and up actions reload the
 * table or command list.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.PizzaDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.dao.SellSettingsDao;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.dao.SizeDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.OrderItensRest;
import br.com.selvabex.gourmet7android.model.OrderRest;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.model.Size;
import br.com.selvabex.gourmet7android.td.PizzaTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.td.SizeTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.DividerItemDecoration;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderItensActivity extends DroidActivity {

    final static private String TAG_LOG = OrderItensActivity.class.getSimpleName();

    @BindView(R.id.recycleOrder)
    RecyclerView recycleOrder;

    @BindView(R.id.fabTable)
    FloatingActionButton fabTable;

    @BindView(R.id.tvSubTotal)
    TextView tvSubTotal;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.tvServ)
    TextView tvServ;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    /**
     * First stored sell-settings row. Its table-sale flag is checked before its command-sale flag
     * when choosing the title, the back target and the floating button's import.
     */
    SellSettings sellSettings;

    List<OrderRest> orders = new ArrayList<>();
    /**
     * Items of every order with an item list, in order and then item order. The adapter receives
     * this same list, not a copy.
     */
    List<OrderItensRest> orderItenses = new ArrayList<>();

    /**
     * Running sums start at zero, so a missing bundle, a missing orders extra or an empty list
     * shows zero in every total.
     */
    private BigDecimal subTotal = BigDecimal.ZERO;
    private BigDecimal desconto = BigDecimal.ZERO;
    private BigDecimal servicos = BigDecimal.ZERO;
    private BigDecimal total = BigDecimal.ZERO;

    ItensOrderAdapter itensOrderAdapter;

    /**
     * The inner adapter reads productDao and sizeDao while binding rows, so both must be set
     * before the adapter binds anything.
     */
    public ProductDao productDao;
    SettingsDao settingsDao;
    public SizeDao sizeDao;
    public PizzaDao pizzaDao;
    SellSettingsDao sellSettingsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Every DAO here uses the database handed out by the inherited dataManager.
        productDao = new ProductDao(new ProductTD(), dataManager.getDatabase());
        sizeDao = new SizeDao(new SizeTD(), dataManager.getDatabase());
        pizzaDao = new PizzaDao(new PizzaTD(), dataManager.getDatabase());
        settingsDao = new SettingsDao(new SettingsTD(), dataManager.getDatabase());

        sellSettingsDao = new SellSettingsDao(new SellSettingsTD(),dataManager.getDatabase());
        // get(0) requires at least one sell-settings row to be stored.
        sellSettings = sellSettingsDao.getAll().get(0);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        // When both flags are set the table branch wins, and when neither is set the title stays
        // unchanged. The chosen extra, mesa or comanda, is read straight from the intent extras.
        if(sellSettings.getVendamesa()){
            setTitle(getTitle()+" Mesa " + intent.getExtras().get("mesa").toString());

        }else if(sellSettings.getVendacomanda()){
            setTitle(getTitle()+" Comanda " + intent.getExtras().get("comanda").toString());
        }

        if (bundle != null){
            // The orders extra is a serialized list. A missing key leaves orders null, and the
            // loop is skipped.
            this.orders = (List<OrderRest>) bundle.getSerializable("orders");
            if (this.orders != null){
                for (OrderRest o : this.orders){
                    // An order without an item list adds neither rows nor money. Example: two
                    // orders with items and totals 30.00 and 12.50 give a total of 42.50; a third
                    // order without a list changes nothing.
                    if (o.getOrderItensList() != null){
                        this.orderItenses.addAll(o.getOrderItensList());
                        subTotal = subTotal.add(o.getVlrsubtped());
                        desconto = desconto.add(o.getVlrdescontoped());
                        servicos = servicos.add(o.getVlrtaxasped());
                        total = total.add(o.getVlrtotalped());
                    }

                }
            }
            // Runs only after every sum is final, so each footer field is set once. Without a
            // bundle, the footer keeps its layout text.
            onBindViewItensOrder();
        }

        itensOrderAdapter = new ItensOrderAdapter(orderItenses);

        // A fixed size lets the RecyclerView skip re-measuring itself when item content changes.
        recycleOrder.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycleOrder.setLayoutManager(mLayoutManager);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();

        recycleOrder.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycleOrder.setItemAnimator(animator);
        recycleOrder.setAdapter(itensOrderAdapter);

    }

    /**
     * Formats the four sums with the shared money formatter into the footer fields.
     */
    private void onBindViewItensOrder() {
        tvSubTotal.setText(Utils.bigDecimalParaStringTextMoney(subTotal));
        tvDesc.setText(Utils.bigDecimalParaStringTextMoney(desconto));
        tvServ.setText(Utils.bigDecimalParaStringTextMoney(servicos));
        tvTotal.setText(Utils.bigDecimalParaStringTextMoney(total));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the bar offers only the up arrow.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up reloads the table or command list through the sync service. Every item is reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            openScreenMap();
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen first, and then the list import is started.
        super.onBackPressed();
        openScreenMap();
    }

    /**
     * Asks the sync service to import the table list or the command list for the logged-in user
     * and this device's IMEI. Nothing is called when neither sale mode is set.
     */
    private void openScreenMap(){

        if(sellSettings.getVendamesa()){
            new SincronizationREST().importTable(this, Constants.USERLOGIN.getLoginusu(), Utils.getImei());

        }else if (sellSettings.getVendacomanda()){
            new SincronizationREST().importCommand(this, Constants.USERLOGIN.getLoginusu(), Utils.getImei());

        }
    }

    @OnClick(R.id.fabTable)
    void clickTable(){
      // Re-imports the open table or command named in the intent extras, with an empty string as
      // the third argument.
      if (sellSettings.getVendamesa()){

        new SincronizationREST().importTableOpened(this,
                getIntent().getExtras().get("mesa").toString(),
                "", Constants.USERLOGIN.getLoginusu(),
                Utils.getImei());

      }else if (sellSettings.getVendacomanda()){

          new SincronizationREST().importCommandOpened(this,
                getIntent().getExtras().get("comanda").toString(),
                "", Constants.USERLOGIN.getLoginusu(),
                Utils.getImei());
      }

    }

    /**
     * Binds each OrderItensRest to an order_itens_row view. Holders are recycled, so every bind
     * must reset whatever an earlier bind may have set.
     */
    class ItensOrderAdapter extends RecyclerView.Adapter<ItensOrderAdapter.MyViewHolder>{

        private List<OrderItensRest> orderItenses;


        public class MyViewHolder extends RecyclerView.ViewHolder {

            /**
             * Description, quantity, unit value and total fields of one row, looked up once when
             * the holder is created.
             */
            public TextView desc, qtd, vlun, total;

            public MyViewHolder(View view) {

                super(view);

                desc = view.findViewById(R.id.descit);
                qtd = view.findViewById(R.id.qtdit);
                vlun = view.findViewById(R.id.vlunitit);
                total = view.findViewById(R.id.totalit);

            }

        }

        public ItensOrderAdapter(List<OrderItensRest> orderItenses) {
            this.orderItenses = orderItenses;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.order_itens_row, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            OrderItensRest orderItens = orderItenses.get(position);

            String desc = "";

            // A nonzero product code shows the product name. Otherwise, a pizza with a nonzero
            // code shows PIZZA plus its size description. A product that is not found, or an item
            // without a pizza, leaves the description empty.
            if (orderItens.getCodpro() != 0L){

                // The product is queried twice: once for the null check and once for the name.
                if (productDao.getByClause("codpro = " + orderItens.getCodpro(), null) != null) {
                    desc = productDao.getByClause("codpro = " + orderItens.getCodpro(), null).getNomepro();
                }
            }else{
                if (orderItens.getCodpizza() != null)
                    if (orderItens.getCodpizza().getCodpizza().longValue() != 0L) {
                        // The size is found through the pizza's codtam, not through the item
                        // itself.
                        Size size = sizeDao.getByClause("codtam = " + orderItens.getCodpizza().getCodtam(), null);
                        desc = "PIZZA " + size.getDescritam();
                    }
            }

            holder.desc.setText(desc);
            // stripTrailingZeros keeps the quantity short and toPlainString avoids exponent form,
            // so 2.000 shows as 2 and 1.500 as 1.5.
            holder.qtd.setText(orderItens.getQtdeitped().stripTrailingZeros().toPlainString());
            // The unit column shows vlrsubtitped and the total column shows vlrtotalitped, both
            // through the money formatter.
            holder.vlun.setText(Utils.bigDecimalParaStringTextMoney(orderItens.getVlrsubtitped()));
            holder.total.setText(Utils.bigDecimalParaStringTextMoney(orderItens.getVlrtotalitped()));

            //Cancelados
            if(orderItens.getStatusitped().intValue() == 2){
                // OR-ing the flag adds the strike-through while keeping the field's other paint
                // flags.
                holder.desc.setPaintFlags(holder.desc.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.qtd.setPaintFlags(holder.qtd.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.vlun.setPaintFlags(holder.vlun.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.total.setPaintFlags(holder.total.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else{
                // Clearing the flag is needed because a recycled holder may still carry
                // strike-through from a cancelled item bound earlier.
                holder.desc.setPaintFlags(holder.desc.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                holder.qtd.setPaintFlags(holder.qtd.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                holder.vlun.setPaintFlags(holder.vlun.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                holder.total.setPaintFlags(holder.total.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            }

        }

        @Override
        public int getItemCount() {
            return orderItenses.size();
        }


    }

}
