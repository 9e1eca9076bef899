/*
 * Lets the waiter choose how to start an order for the current table or command: plain sale,
 * pizza, combo or lookup by number, plus cutlery count and linking a command to a table. onCreate
 * reads the table, order and command extras, with table taking precedence, and stores the table
 * number or code in static fields of Utils that later checks read. Each type button goes through
 * createOrder, which enforces the mandatory table/command setting, reuses or builds an Order,
 * saves it, opens the matching screen and finishes. Going back with a saved order that has items
 * asks whether to delete the order and its item rows.
 */
package br.com.selvabex.gourmet7android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.OrderDao;
import br.com.selvabex.gourmet7android.dao.OrderItensDao;
import br.com.selvabex.gourmet7android.dao.SellSettingsDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderItens;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.td.OrderItensTD;
import br.com.selvabex.gourmet7android.td.OrderTD;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class TypeSaleActivity extends DroidActivity {

    @BindView(R.id.btTypeSale)
    Button btTypeSale;
    @BindView(R.id.btTypePizza)
    Button btTypePizza;
    @BindView(R.id.btTypeCombo)
    Button btTypeCombo;
    /**
     * The view id btTypeOrderByName is bound to the field btTypeOrderNumber. Clicking it creates a
     * NUMBER order, which opens SearchActivity.
     */
    @BindView(R.id.btTypeOrderByName)
    Button btTypeOrderNumber;
    @BindView(R.id.btNumberPeoples)
    Button btNumberPeoples;
    @BindView(R.id.btTableInCommand)
    Button btTableInCommand;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Type codes passed to createOrder, which compares them with equals to pick the next screen.
     */
    static final Integer SALE = 1;
    static final Integer PIZZA = 2;
    static final Integer COMBO = 3;
    static final Integer NUMBER = 4;

    /**
     * Comes from the extras when an order is already open. When it is null, createOrder builds and
     * saves a new order.
     */
    Order order;
    SellSettingsDao sellSettingsDao;
    Tables table;
    Command command;

    OrderDao orderDao;
    OrderItensDao orderItensDao;
    SellSettings sellSettings;

    /**
     * Set to true only when a table extra arrived. clickNumberPeoples uses it to decide whether to
     * read the table's code.
     */
    Boolean isTable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_sale);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        orderDao = new OrderDao(new OrderTD(), dataManager.getDatabase());
        orderItensDao = new OrderItensDao(new OrderItensTD(), dataManager.getDatabase());
        sellSettingsDao = new SellSettingsDao(new SellSettingsTD(), dataManager.getDatabase());
        // Needs at least one SellSettings row, and only the first one is used.
        sellSettings = sellSettingsDao.getAll().get(0);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            table = (Tables) extras.getSerializable("table");
            order = (Order) extras.getSerializable("order");
            command = (Command) extras.getSerializable("command");
        }
        // A table takes precedence over a command. With neither extra, the title and the static
        // Utils fields are left as they were.
        if (table != null) {
            btTableInCommand.setEnabled(false);
            isTable = true;
            // Utils.numberTableCommand is static and shared across screens. Setting it here makes
            // verifyObrigMesaCom pass for table orders.
            Utils.numberTableCommand = table.getNumeromesa();
            setTitle(getString(R.string.table) + " " + table.getNumeromesa());
        } else if (command != null) {
            // For a command linked to a table (code above 0), the title uses whatever number
            // Utils.numberTableCommand already holds, since this branch does not set it. For
            // example, command 12 with a stored 5 gives the command label followed by "12/Mesa 5".
            if (command.getCodmesa() != null && command.getCodmesa() > 0) {
                Utils.codTableCommand = command.getCodmesa();
                setTitle(getString(R.string.command) + " " + command.getDescricaocom() + "/Mesa " + Utils.numberTableCommand);
            } else setTitle(getString(R.string.command) + " " + command.getDescricaocom());
        }

        // The pizza button works only when getUsapizza is true.
        btTypePizza.setEnabled(sellSettings.getUsapizza());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_application, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home runs the same cleanup prompt as the back key. Both branches then fall through to
        // the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // The finish action logs the current user out through SincronizationREST.
        if (id == R.id.action_finish) {
            new SincronizationREST().logoutUser(this, Constants.USERLOGIN.getLoginusu());
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
         // The prompt appears only when orderitens rows exist with codped equal to the order code.
         // Otherwise, or without an order, it goes straight to the choice screen. super is not
         // called, so openScreenChoiceTable is what closes this activity.
         if (order != null) {
            List<OrderItens> orderItensList = orderItensDao.getAllbyClause("codped = " + order.getCodigo(), null, null, null, null);
            if (!orderItensList.isEmpty()){
                dialogBack(orderItensList);
            }else  openScreenChoiceTable();
        } else  openScreenChoiceTable();
    }

    private void openScreenChoiceTable(){
        Intent intent = new Intent(this, ChoiceTableActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btTypeSale)
    public void clickSale() {
        createOrder(SALE);
    }

    @OnClick(R.id.btTypePizza)
    public void clickPizza() {
        createOrder(PIZZA);
    }

    @OnClick(R.id.btTypeCombo)
    public void clickCombo() {
        createOrder(COMBO);
    }

    @OnClick(R.id.btTypeOrderByName)
    void clickTypeNumber() {
        createOrder(NUMBER);
    }

    @OnClick(R.id.btTableInCommand)
    void clickTableCommand() {
        showDialogTableNumber();
    }

    @OnClick(R.id.btNumberPeoples)
    void clickNumberPeoples() {
        // Picks the table code in this order: the static Utils.codTableCommand, then the received
        // table's code, then the command's code. A null or 0 result asks for a table number
        // instead of opening the cutlery screen.
        Long codTable = null;
        if (Utils.codTableCommand != null) codTable = Utils.codTableCommand;
        else if (isTable && table.getCodmesa() != null) codTable = table.getCodmesa();
        else
            if (command.getCodmesa() != null) codTable = command.getCodmesa();
        if (codTable == null || codTable == 0) showDialogTableNumber();
        else openCutlery(codTable);
    }

    /**
     * Passes the resolved code together with the current order, command and table (any of them may
     * be null) to CutleryActivity, then finishes.
     */
    private void openCutlery(Long codTable) {
        Intent intent = new Intent(this, CutleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("codtable", codTable);
        bundle.putSerializable("order", order);
        bundle.putSerializable("command", command);
        bundle.putSerializable("table", table);
        intent.putExtras(bundle);
        this.startActivity(intent);
        this.finish();
    }

    public void createOrder(Integer type) {
        // When the mandatory table/command check fails, no order is saved and the table-number
        // dialog opens instead.
        if (verifyObrigMesaCom()) {
            Order newOrder = new Order();
            // A received order is reused as-is and saved again, with none of its fields reset.
            if (order != null) newOrder = order;
            else {
                // A new order takes the next code from orderDao. A table order gets codmesa and
                // status 1; otherwise it gets the command's code and status 13, which needs
                // command to be non-null.
                newOrder.setCodigo(orderDao.next());
                if (table != null) {
                    newOrder.setCodmesa(table.getCodmesa());
                    newOrder.setStatusped(1);
                }else {
                    newOrder.setCodcom(command.getCodigo());
                    newOrder.setStatusped(13);
                }
                // All money totals start at zero, codloc, codpes and codvenda start at 0, and the
                // creating user comes from Constants.USERLOGIN.
                newOrder.setDataped(new Date());
                newOrder.setVlrdescontoped(BigDecimal.ZERO);
                newOrder.setVlrpagoped(BigDecimal.ZERO);
                newOrder.setVlrdescontoped(BigDecimal.ZERO);
                newOrder.setVlrpercdescontoped(BigDecimal.ZERO);
                newOrder.setVlrtotalped(BigDecimal.ZERO);
                newOrder.setVlrsubtped(BigDecimal.ZERO);
                newOrder.setVlrtaxasped(BigDecimal.ZERO);
                newOrder.setCodloc(0l);
                newOrder.setCodpes(0l);
                newOrder.setCodusu(Constants.USERLOGIN.getCodusu());
                newOrder.setCodvenda(0l);
            }
            // The order is saved before the next screen opens. Any exception from saving or
            // opening is only printed, and the user stays on this screen.
            try {
                orderDao.save(newOrder);

                if (type.equals(SALE)) {
                    openSale(newOrder);
                } else if (type.equals(PIZZA)) {
                    openPizza(newOrder);
                } else if (type.equals(COMBO)) {
                    openCombo(newOrder);
                } else if (type.equals(NUMBER)) {
                    openNumber(newOrder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else showDialogTableNumber();

    }

    /**
     * Returns true when the mandatory flag is off. Otherwise a number must already be stored: for
     * example, with the flag on and a table extra, onCreate has set the number, so the check
     * passes.
     */
    private boolean verifyObrigMesaCom(){
        if (!sellSettings.getObrigmesacom())
            return true; // Se não estiver ativo o flag de mesa/com retorna true.
        else return Utils.numberTableCommand != null; // Se a mesa/com tiver preenchida retorna true.

    }

    /**
     * Each opener passes the saved order and finishes, so going back from the next screen does not
     * return here.
     */
    public void openSale(Order order) {
        Intent i = new Intent(this, SaleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        i.putExtras(bundle);
        startActivity(i);
        finish();
    }

    public void openPizza(Order order) {
        Intent i = new Intent(this, SizeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        i.putExtras(bundle);
        startActivity(i);
        finish();
    }

    /**
     * The combo screen also gets the current command.
     */
    public void openCombo(Order order) {
        Intent i = new Intent(this, ProdComboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putSerializable("command", command);
        i.putExtras(bundle);
        startActivity(i);
        finish();
    }

    /**
     * The search screen also gets the current table.
     */
    public void openNumber(Order order) {
        Intent i = new Intent(this, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        bundle.putSerializable("table", table);
        i.putExtras(bundle);
        startActivity(i);
        finish();
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Yes deletes the order, then for each
     * item deletes its rows in itens_pizza by codpizza and in additped, delitped, obsitped and
     * itpedvenda by coditped, and returns to the choice screen. No only closes the dialog.
     */
    private void dialogBack(List<OrderItens> orderItensList) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle(R.string.sale_exit);
        alert.setMessage(R.string.sale_orderdelete);
        alert.setPositiveButton(R.string.yes, (dialog, which) -> {
            deleteOrder();
            for (OrderItens item : orderItensList) {
                orderItensDao.executaSql("delete from itens_pizza where codpizza = " + item.getCodpizza());
                orderItensDao.executaSql("delete from additped where coditped = " + item.getCoditped());
                orderItensDao.executaSql("delete from delitped where coditped = " + item.getCoditped());
                orderItensDao.executaSql("delete from obsitped where coditped = " + item.getCoditped());
                orderItensDao.executaSql("delete from itpedvenda where coditped= " + item.getCoditped());
            }
            openScreenChoiceTable(); // Como ja apaguei o pedido, é preciso voltar para escolher outro pedido.
        });
        alert.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
        alert.show();

    }

    /**
     * A failed delete is only printed, and the item-row deletions in dialogBack still run
     * afterwards.
     */
    private void deleteOrder() {
        try {
            orderDao.delete(order.getCodigo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a title-less dialog, prefilled with the stored Utils.numberTableCommand when one is
     * set.
     */
    private void showDialogTableNumber() {
        View mView = LayoutInflater.from(this).inflate(R.layout.dialog_tablecom, null);
        final Dialog dialogTableNumber = new Dialog(this);
        dialogTableNumber.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTableNumber.setContentView(mView);
        dialogTableNumber.show();

        ViewHolder holder = new ViewHolder(mView);

        if (Utils.numberTableCommand != null) //Caso a mesa ou comanda seja trocada, ele entrara aqui
            holder.etNumberTableCom.setText(Utils.numberTableCommand);

        // OK sends the trimmed number, the command's code, the user login, Utils.getImei() and the
        // dialog itself to sendCommandTable. It reads command, so a command must be present.
        holder.btOkTabCom.setOnClickListener(view -> {
            String numberTable = holder.etNumberTableCom.getText().toString().trim();
            SincronizationREST rest = new SincronizationREST();
            rest.sendCommandTable(this,
                    dialogTableNumber,
                    command.getCodigo(),
                    numberTable,
                    Constants.USERLOGIN.getLoginusu(),
                    Utils.getImei());
        });

        // Cancel closes the dialog and sends nothing.
        holder.btCancelTabCom.setOnClickListener(view -> dialogTableNumber.cancel());
    }

    /**
     * Holds the dialog's views. It is bound through TypeSaleActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.etNumberTableCom)
        EditText etNumberTableCom;
        @BindView(R.id.btCancelTabCom)
        Button btCancelTabCom;
        @BindView(R.id.btOkTabCom)
        Button btOkTabCom;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
