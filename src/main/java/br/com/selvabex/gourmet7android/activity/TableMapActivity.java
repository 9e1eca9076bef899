/*
 * Shows the open tables or the open commands as a grid of round buttons, depending on which sale
 * mode the first SellSettings row enables. The lists arrive as serialized intent extras. The
 * matching adapter builds one cell per entry: the cell turns green when the status is in use,
 * shows the location text or a white background, and on tap asks SincronizationREST to import that
 * table's or command's items for the logged-in user and device. The back key and the home arrow
 * both return to ChoiceTableActivity and close this screen.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.SellSettingsDao;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TableMapActivity extends DroidActivity {

    @BindView(R.id.gvTableMap)
    GridView gvTableMap;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Status codes checked against Command.getStatuscom and Tables.getStatusmesa. A cell whose
     * status equals EMUSO (1) gets the green button drawable.
     */
    static final Integer EMUSO = 1;
    static final Integer DISPONIVEL = 2;
    static final Integer BLOQUEADA = 3;
    static final Integer DELETADA = 4;

    /**
     * Set in onCreate from the extras. Only the list that matches the active sale mode is shown.
     */
    List<Tables> listTables;
    List<Command> listCommands;
    SettingsDao settingsDao;
    SellSettings sellSettings;
    SellSettingsDao sellSettingsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_map);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both DAOs use the database of the dataManager inherited from DroidActivity.
        settingsDao = new SettingsDao(new SettingsTD(), dataManager.getDatabase());
        sellSettingsDao = new SellSettingsDao(new SellSettingsTD(), dataManager.getDatabase());
        // Needs at least one SellSettings row, because get(0) throws on an empty result. Only the
        // first row is used.
        sellSettings = sellSettingsDao.getAll().get(0);

        Bundle extras = getIntent().getExtras();
        // Table mode wins when both flags are set. With neither flag set, the title is left
        // unchanged.
        if (sellSettings.getVendamesa()){
            setTitle(getTitle() + " Mesa");
        }else if (sellSettings.getVendacomanda()) setTitle(getTitle() + " Comanda");

        // With no extras both lists are empty, so the adapter's getCount returns 0 and the grid
        // shows no cells.
        if (extras != null) {
            listTables = (List<Tables>) extras.getSerializable("listtables");
            listCommands = (List<Command>) extras.getSerializable("listcommands");
        } else {
            listTables = new ArrayList<Tables>();
            listCommands = new ArrayList<Command>();
        }


        // Must run after sellSettings and the lists are set, because it reads both.
        alimentaGridView();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      // Returns true for every item, so any menu item other than home is consumed without doing
      // anything.
      if (item.getItemId() == android.R.id.home) openScreenChoice();
        return true;
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, ChoiceTableActivity is started explicitly.
        super.onBackPressed();
        openScreenChoice();
    }

    /**
     * finish keeps this grid out of the back stack, so returning from the choice screen does not
     * land here again.
     */
    private void openScreenChoice(){
        Intent i = new Intent(this, ChoiceTableActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Quando for enviado a lista de mesas abertas- o adapter ja vem como Table.
     * Quando for enviado a lista de comandas abertas- o adapter ja vem como Command.
     */
    private void alimentaGridView() {
        // Clears the old adapter first. If neither sale flag is set, the grid is left without an
        // adapter and stays empty.
        gvTableMap.setAdapter(null);
        if (sellSettings.getVendamesa()) {
            TableAdapter adapter = new TableAdapter(this, listTables);
            gvTableMap.setAdapter(adapter);
        }
        else if (sellSettings.getVendacomanda()){
            CommandAdapter adapter = new CommandAdapter(this, listCommands);
            gvTableMap.setAdapter(adapter);
        }

    }

    /**
     * Adapts the command list to the grid. Each position is one command, and the position doubles
     * as the item id.
     */
    public class CommandAdapter extends BaseAdapter {

        List<Command> listCommands;
        private Context mContext;

        public CommandAdapter(Context context, List<Command> listCommands) {
            this.mContext = context;
            this.listCommands = listCommands;

        }

        @Override
        public int getCount() {
            return listCommands.size();
        }

        @Override
        public Object getItem(int i) {
            return listCommands.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is the id, so ids change whenever the list order changes.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item_tablemap view and holder are built on every call. convertView is not
            // reused.
            final Command item = (Command) getItem(position);

            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = mInflater.inflate(R.layout.item_tablemap, null);
            final ViewHolder holder = new ViewHolder(view);

            // Any status other than EMUSO keeps the layout's default button background.
            if (item.getStatuscom().equals(EMUSO))
                holder.bt.setBackgroundResource(R.drawable.circle_button_green);

            // A null or empty location leaves the text unset and paints the label white instead.
            if (item.getLocalizacao() != null && !item.getLocalizacao().isEmpty())
                holder.txtLocalizacao.setText(item.getLocalizacao());
            else holder.txtLocalizacao.setBackgroundColor(Color.WHITE);

            holder.bt.setText(item.getDescricaocom());

            // Tapping sends the command's description and code, the login of Constants.USERLOGIN
            // and the value of Utils.getImei() to importItensCommands. Constants.USERLOGIN must
            // already be set at that point.
            holder.bt.setOnClickListener(view1 -> {
                SincronizationREST rest = new SincronizationREST();
                rest.importItensCommands(TableMapActivity.this,
                        item.getDescricaocom(),
                        item.getCodcom(),
                        Constants.USERLOGIN.getLoginusu(),
                        Utils.getImei());
            });

            return view;
        }


        /**
         * ButterKnife.bind fills bt and txtLocalizacao through
         * TableMapActivity$CommandAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {
            @BindView(R.id.bt)
            Button bt;
            @BindView(R.id.txtLocalizacao)
            TextView txtLocalizacao;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same cell logic as CommandAdapter, but for tables: the label is the table number and a tap
     * imports the table's items.
     */
    public class TableAdapter extends BaseAdapter {

        List<Tables> listTables;
        private Context mContext;

        public TableAdapter(Context context, List<Tables> listTables) {
            this.mContext = context;
            this.listTables = listTables;

        }

        @Override
        public int getCount() {
            return listTables.size();
        }

        @Override
        public Object getItem(int i) {
            return listTables.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Tables item = (Tables) getItem(position);

            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = mInflater.inflate(R.layout.item_tablemap, null);
            final ViewHolder holder = new ViewHolder(view);

            // A table whose status equals EMUSO (1) is drawn green; every other status keeps the
            // default look.
            if (item.getStatusmesa().equals(EMUSO))
                holder.bt.setBackgroundResource(R.drawable.circle_button_green);


            holder.bt.setText(item.getNumeromesa());

            if (item.getLocalizacao() != null && !item.getLocalizacao().isEmpty())
                holder.txtLocalizacao.setText(item.getLocalizacao());
            else holder.txtLocalizacao.setBackgroundColor(Color.WHITE);


            // Sends the table number and code, the user login and Utils.getImei() to
            // importItensTable.
            holder.bt.setOnClickListener(view1 -> {
                SincronizationREST rest = new SincronizationREST();
                rest.importItensTable(TableMapActivity.this,
                        item.getNumeromesa(),
                        item.getCodmesa(),
                        Constants.USERLOGIN.getLoginusu(),
                        Utils.getImei());
            });

            return view;
        }


        /**
         * Bound through TableMapActivity$TableAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {
            @BindView(R.id.bt)
            Button bt;
            @BindView(R.id.txtLocalizacao)
            TextView txtLocalizacao;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
