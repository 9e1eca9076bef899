/*
 * Lets staff set a table's people count and per-item counts (copo, prato, talher, colher, hashi),
 * then sends them to the server. onCreate binds the views, gives each picker a 0–99 range and
 * reads the table, order and command passed in. It then loads the first stored cutlery and sale
 * settings to decide which picker rows show. The plus and minus buttons move a shared people count
 * that also drives three pickers, the confirm menu item posts every count, and back returns the
 * passed data to TypeSaleActivity.
 */
package br.com.selvabex.gourmet7android.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.CutlerySettingsDao;
import br.com.selvabex.gourmet7android.dao.SellSettingsDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.CutlerySettings;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.td.CutlerySettingsTD;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CutleryActivity extends DroidActivity {

    @BindView(R.id.ibPlusTal)
    ImageButton ibPlusTal;
    @BindView(R.id.tvNumberPeoplesTal)
    TextView tvNumberPeoplesTal;
    @BindView(R.id.ibMinusTal)
    ImageButton ibMinusTal;
    @BindView(R.id.npCopo)
    NumberPicker npCopo;
    @BindView(R.id.llCopo)
    LinearLayout llCopo;
    @BindView(R.id.npPrato)
    NumberPicker npPrato;
    @BindView(R.id.llPrato)
    LinearLayout llPrato;
    @BindView(R.id.npTalher)
    NumberPicker npTalher;
    @BindView(R.id.llTalher)
    LinearLayout llTalher;
    @BindView(R.id.npColher)
    NumberPicker npColher;
    @BindView(R.id.llColher)
    LinearLayout llColher;
    @BindView(R.id.npHashi)
    NumberPicker npHashi;
    @BindView(R.id.llHashi)
    LinearLayout llHashi;
    CutlerySettings cutlerySettings;
    SellSettings sellSettings;
    /**
     * People count shown in tvNumberPeoplesTal. It starts at 1, and clickPlusMinus keeps it
     * between 1 and 99, inside every picker's range.
     */
    Integer valuePeoples = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays null when no extras arrive, and is then sent as null on confirm.
     */
    Long codtable;
    CutlerySettingsDao cutlerySettingsDao;
    SellSettingsDao sellSettingsDao;
    Command command;
    Tables table;
    Order order;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutlery);

        // Must follow setContentView, because binding searches the window's view tree; every
        // @BindView field is null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Runs before setTextInTvPeoples: a NumberPicker's maximum starts at 0, so setting the
        // count of 1 before the range is widened would not take.
        setupNumberPickers();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            codtable = (Long) extras.getSerializable("codtable");
            order = (Order) extras.getSerializable("order");
            command = (Command) extras.getSerializable("command");
            table = (Tables) extras.getSerializable("table");
        }

        cutlerySettingsDao = new CutlerySettingsDao(new CutlerySettingsTD(), dataManager.getDatabase());
        sellSettingsDao = new SellSettingsDao(new SellSettingsTD(), dataManager.getDatabase());

        // Only the first row of each settings table is read, so at least one row of each must be
        // stored before this screen opens.
        cutlerySettings = cutlerySettingsDao.getAll().get(0);

        sellSettings = sellSettingsDao.getAll().get(0);

        // The sale flag is a master switch: when off, every row is hidden whatever the cutlery
        // flags say; when on, each row follows its own flag.
        if (sellSettings.getUsatalher()) {
            visibleAll(cutlerySettings.getUsacopo(), cutlerySettings.getUsaprato(), cutlerySettings.getUsatalher(), cutlerySettings.getUsacolher(), cutlerySettings.getUsahashi());
        } else {
            visibleAll(false, false, false, false, false);
        }

        setTextInTvPeoples();

    }

    private void setupNumberPickers() {
        initNumberPicker(npCopo);
        initNumberPicker(npColher);
        initNumberPicker(npHashi);
        initNumberPicker(npPrato);
        initNumberPicker(npTalher);
    }

    /**
     * Wrapping means scrolling past 99 returns to 0, and below 0 returns to 99.
     */
    private void initNumberPicker(NumberPicker numberPicker) {
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(99);
        numberPicker.setWrapSelectorWheel(true);
    }

    public void visibleAll(Boolean copo, Boolean prato, Boolean talher, Boolean colher, Boolean hashi) {
        setVisibleLL(llCopo, copo);
        setVisibleLL(llPrato, prato);
        setVisibleLL(llTalher, talher);
        setVisibleLL(llColher, colher);
        setVisibleLL(llHashi, hashi);
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the layout.
     */
    public void setVisibleLL(LinearLayout ll, Boolean visible) {
        if (visible) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ibPlusTal)
    public void clickPlus() {
        clickPlusMinus(true);
    }

    @OnClick(R.id.ibMinusTal)
    public void clickMinus() {
        clickPlusMinus(false);
    }

    public void clickPlusMinus(Boolean isClickPlus) {
        if (isClickPlus) {
            // The pickers end at 99, so a count of 99 ignores plus.
            if (valuePeoples < 99) {
                valuePeoples = valuePeoples + 1;
                setTextInTvPeoples();
            }
        } else {
            // At 1 a minus press changes nothing, so the count never drops below one person.
            if (valuePeoples > 1) {
                valuePeoples = valuePeoples - 1;
                setTextInTvPeoples();
            }
        }
    }

    /**
     * Overwrites the copo, prato and talher pickers, discarding any value picked there; colher and
     * hashi keep their own values. For example, plus at 3 shows 4 and sets those three pickers to
     * 4.
     */
    private void setTextInTvPeoples() {
        tvNumberPeoplesTal.setText(valuePeoples.toString());
        npCopo.setValue(valuePeoples);
        npPrato.setValue(valuePeoples);
        npTalher.setValue(valuePeoples);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has no id, so onOptionsItemSelected finds it by this exact title; both strings
        // must change together.
        MenuItem menuItem = menu.add("confirm");
        menuItem.setIcon(R.mipmap.ic_action);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        getMenuInflater().inflate(R.menu.menu_application, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Leaves only when an order, command or table was passed in, and hands all three back,
        // null ones included; otherwise the press does nothing and the screen stays open.
        if (order != null || command != null || table != null) {
            Intent intent = new Intent(this, TypeSaleActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("order", order);
            extras.putSerializable("command", command);
            extras.putSerializable("table", table);
            intent.putExtras(extras);
            startActivity(intent);

            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getTitle().equals("confirm")) {
            // The dialog cannot be cancelled and is handed to the request; nothing in this class
            // dismisses it.
            progress = ProgressDialog.show(this, "AFA Gourmet 7", "Aguardando impressão...", false, false);

            SincronizationREST sendSincronizationREST = new SincronizationREST();
            // Sends every picker's value, including those in hidden rows.
            sendSincronizationREST.sendNumberPeoplesTable(this, codtable, valuePeoples, npCopo.getValue(), npPrato.getValue(), npTalher.getValue(), npColher.getValue(), npHashi.getValue(), progress, Constants.USERLOGIN.getLoginusu(), Utils.getImei(), false, this.order, this.table, this.command);
        } else if (item.getItemId() == R.id.action_finish) {
            SincronizationREST sendSincronizationREST = new SincronizationREST();
            sendSincronizationREST.logoutUser(this, Constants.USERLOGIN.getLoginusu());
        }

        return super.onOptionsItemSelected(item);
    }
}
