/*
 * Lets the user pick a table or a command before a sale, and sets up the local state for it. On
 * creation it empties the order tables through the settings DAO, reads the first sell settings row
 * to pick command mode or table mode, clears the shared table and command fields in Utils, and
 * builds the web-service base URL from the stored IP and port. The two buttons then hand the typed
 * number, the location, the login and the device IMEI to SincronizationREST, which does the
 * import; table mode or command mode picks which import is called.
 */
package br.com.selvabex.gourmet7android.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.SellSettingsDao;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.model.Settings;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

public class ChoiceTableActivity extends DroidActivity {
    /**
     * Static and shared across the process; createUrlWS overwrites it together with
     * Constants.BASE_URL, so it holds the last URL built.
     */
    public static String API = "http://";
    /**
     * Holds the result of the most recent online() check.
     */
    boolean online = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btEnterTable)
    Button btEnterTable;

    @BindView(R.id.btTableMap)
    Button btTableMap;


    @BindView(R.id.etNumberTable)
    EditText etNumberTable;

    @BindView(R.id.input_number_table)
    TextInputLayout inputNumberTable;

    @BindView(R.id.etNumberCommand)
    EditText etNumberCommand;

    @BindView(R.id.et_choice_location)
    EditText etLocation;

    @BindView(R.id.input_number_command)
    TextInputLayout inputNumberCommand;

    /**
     * First sell settings row, loaded in onCreate; its flags pick which input is shown and which
     * import each button calls.
     */
    SellSettings sellSettings;
    SellSettingsDao sellSettingsDao;

    SettingsDao settingsDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_table);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // settingsDao must exist before clearTablesPed runs, because clearTable deletes through
        // it.
        settingsDao = new SettingsDao(new SettingsTD(), dataManager.getDatabase());
        sellSettingsDao = new SellSettingsDao(new SellSettingsTD(), dataManager.getDatabase());

        clearTablesPed();

        // Requires at least one sell settings row; an empty list makes get(0) throw.
        sellSettings = sellSettingsDao.getAll().get(0);
        Utils.codTableCommand = null;
        Utils.numberTableCommand = null;
        // In command mode only the command input is shown; otherwise the command field is hidden
        // and the table input keeps its layout visibility.
        if (sellSettings.getVendacomanda()){
            setTitle(R.string.hint_choicetable_choicecommand);
            inputNumberCommand.setVisibility(View.VISIBLE);
            etNumberCommand.setVisibility(View.VISIBLE);
            inputNumberTable.setVisibility(View.GONE);
            etNumberTable.setVisibility(View.GONE);
        } else{
            etNumberCommand.setVisibility(View.GONE);
        }

        Utils.clearCommandInfs();
        Utils.setFocusView(this,etNumberTable);
        // The boolean result is ignored here; a missing connection or missing settings only
        // produces a toast.
        createUrlWS();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_application, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The finish action logs the current user out through REST; the super call still runs for
        // every item.
        if (item.getItemId() == R.id.action_finish) {
            new SincronizationREST().logoutUser(this, Constants.USERLOGIN.getLoginusu());
        }
        return super.onOptionsItemSelected(item);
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

    @OnClick(R.id.btEnterTable)
    public void clickEnterTable(){
        // The table number is checked first, even when its field is hidden: a filled table with
        // vendamesa false does nothing, and the command number is used only when the table field
        // is empty. If both are empty, the toast depends on vendamesa.
        if(!etNumberTable.getText().toString().equals("")) {
            if(sellSettings.getVendamesa()) {
                new SincronizationREST().importTableOpened(this, etNumberTable.getText().toString(),etLocation.getText().toString(), Constants.USERLOGIN.getLoginusu(), Utils.getImei());
            }
        } else if(!etNumberCommand.getText().toString().equals("")) {
            // A location is required only when the settings ask for command location.
            if(sellSettings.getUsaLocalizacaoComanda()){
                if ( !etLocation.getText().toString().isEmpty() ) {
                    sendCommand();
                } else{
                    showToast(getString(R.string.required_location));
                }
            } else {
                sendCommand();
            }
        }
        else
            showToast(getString(sellSettings.getVendamesa() ? R.string.table_not_found : R.string.command_not_found));
    }

    private void sendCommand() {
        new SincronizationREST().importCommandOpened(this, etNumberCommand.getText().toString(),etLocation.getText().toString(),
                Constants.USERLOGIN.getLoginusu(), Utils.getImei());
    }

    private void showToast(String message){
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
    }
    @OnClick(R.id.btTableMap)
    public void clickTableMap(){
        // The map button imports the list of commands in command mode, and the list of tables
        // otherwise.
        if(sellSettings.getVendacomanda())
            new SincronizationREST().importCommand(this, Constants.USERLOGIN.getLoginusu(), Utils.getImei());
        else
            new SincronizationREST().importTable(this, Constants.USERLOGIN.getLoginusu(), Utils.getImei());
    }

    public boolean createUrlWS(){
        if(online()) {
            // Connection settings are read from the row with id 1.
            Settings settings = settingsDao.get(1l);
            if (settings != null && !settings.getIpconf().equals("") && !settings.getPortaconf().equals("")) {
                Constants.BASE_URL = API = "http://" + settings.getIpconf() + ":" + settings.getPortaconf() + "/WSafagourmet7/rest/";
                return true;
            } else {
                Utils.showToast(this, getString(R.string.settings_conection));
            }
        }
        return  false;
    }

    /**
     * Refreshes the online field and warns with a toast when there is no connection.
     */
    boolean online(){
        //verifica conexao
        online = Utils.verificaConexao(this);
        if (!online) {
            mensagemToast("Conecte seu aparelho a internet");
        }
        return online;
    }


    public void clearTablesPed(){
        clearTable("pedido_de_venda");
        clearTable("itpedvenda");
        clearTable("delitped");
        clearTable("additped");
        clearTable("obsitped");
        clearTable("itens_pizza");
        clearTable("pizza");
    }

    /**
     * Every table goes through settingsDao, whatever the table name.
     */
    private void clearTable(String table){
        settingsDao.deletarTudo(table);
    }

}
