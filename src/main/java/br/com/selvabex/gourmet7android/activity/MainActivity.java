/*
 * Decides at launch whether the app can start. Without the settings row with code 1, it hands over
 * to the settings screen and stops there. With that row, it sets the device id and the server URLs
 * from the saved IP and port, opens a DAO per catalogue table and empties those tables. It then
 * starts the import. initUi is the second step and reveals the login only after that import.
 */
package br.com.selvabex.gourmet7android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings.Secure;
import android.view.View;
import android.widget.EditText;


import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.dao.AssemblyStepDao;
import br.com.selvabex.gourmet7android.dao.ComboDao;
import br.com.selvabex.gourmet7android.dao.CompModDao;
import br.com.selvabex.gourmet7android.dao.CompositionDao;
import br.com.selvabex.gourmet7android.dao.CutlerySettingsDao;
import br.com.selvabex.gourmet7android.dao.FeedstockDao;
import br.com.selvabex.gourmet7android.dao.ItensCompositionDao;
import br.com.selvabex.gourmet7android.dao.ModifierDao;
import br.com.selvabex.gourmet7android.dao.ModifierGroupDao;
import br.com.selvabex.gourmet7android.dao.ModifierGroupModDao;
import br.com.selvabex.gourmet7android.dao.ObsGroupDao;
import br.com.selvabex.gourmet7android.dao.ObservationsDao;
import br.com.selvabex.gourmet7android.dao.PizzaGroupDao;
import br.com.selvabex.gourmet7android.dao.ProductDao;
import br.com.selvabex.gourmet7android.dao.ProductGroupDao;
import br.com.selvabex.gourmet7android.dao.SellSettingsDao;
import br.com.selvabex.gourmet7android.dao.SettingsDao;
import br.com.selvabex.gourmet7android.dao.SizeDao;
import br.com.selvabex.gourmet7android.dao.UserDao;
import br.com.selvabex.gourmet7android.droidpersistence.ui.DroidActivity;
import br.com.selvabex.gourmet7android.model.Settings;
import br.com.selvabex.gourmet7android.td.AssemblyStepTD;
import br.com.selvabex.gourmet7android.td.ComboTD;
import br.com.selvabex.gourmet7android.td.CompModTD;
import br.com.selvabex.gourmet7android.td.CompositionTD;
import br.com.selvabex.gourmet7android.td.CutlerySettingsTD;
import br.com.selvabex.gourmet7android.td.FeedstockTD;
import br.com.selvabex.gourmet7android.td.ItensCompositionTD;
import br.com.selvabex.gourmet7android.td.ModifierGroupModTD;
import br.com.selvabex.gourmet7android.td.ModifierGroupTD;
import br.com.selvabex.gourmet7android.td.ModifierTD;
import br.com.selvabex.gourmet7android.td.ObsGroupTD;
import br.com.selvabex.gourmet7android.td.ObservationsTD;
import br.com.selvabex.gourmet7android.td.PizzaGroupTD;
import br.com.selvabex.gourmet7android.td.ProductGroupTD;
import br.com.selvabex.gourmet7android.td.ProductTD;
import br.com.selvabex.gourmet7android.td.SellSettingsTD;
import br.com.selvabex.gourmet7android.td.SettingsTD;
import br.com.selvabex.gourmet7android.td.SizeTD;
import br.com.selvabex.gourmet7android.td.UserTD;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;
import br.com.selvabex.gourmet7android.webservice.ImportCountREST;
import br.com.selvabex.gourmet7android.webservice.SincronizationREST;

/**
 * Start screen. Without a settings row it sends the user to SettingsActivity; with one it points
 * the REST calls at the saved server, imports the catalogue and then shows the login.
 */
public class MainActivity extends DroidActivity {
    /**
     * Each DAO works on the one database of dataManager; all stay null when onCreate leaves early
     * for the settings screen.
     */
    public PizzaGroupDao pizzaGroupDao;
    public SellSettingsDao sellSettingsDao;
    public CutlerySettingsDao cutlerySettingsDao;
    public CompositionDao compositionDao;
    public CompModDao compModDao;
    public ItensCompositionDao itensCompositionDao;
    public FeedstockDao feedstockDao;
    public ComboDao comboDao;
    public AssemblyStepDao assemblyStepDao;
    public ObsGroupDao obsGroupDao;
    public ModifierGroupModDao modifierGroupModDao;
    public ModifierGroupDao modifierGroupDao;
    public ModifierDao modifierDao;
    public UserDao userDao;
    public SizeDao sizeDao;
    public ObservationsDao observationsDao;
    public ProductGroupDao productGroupDao;
    public ProductDao productDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Wired before the settings check, so the settings button works whether or not a settings
        // row exists.
        findViewById(R.id.bt_settings).setOnClickListener(v -> openSettings());

        // get looks up the @Codigo column, so 1L means the settings row whose code is 1, not row
        // id 1.
        Settings settings = new SettingsDao(new SettingsTD(), dataManager.getDatabase()).get(1L);
        if (settings == null) {
            openSettings();
            // Returning here keeps the screen from touching the REST URLs or the catalogue tables
            // before they are configured.
            return;
        }
        // The device id sent with the login is Android's ANDROID_ID.
        Utils.IMEI = Secure.getString(getContentResolver(), Secure.ANDROID_ID);
        String server = "http://" + settings.getIpconf() + ":" + settings.getPortaconf() + "/WSafagourmet7/";
        // Set before the import starts; GourmetAPI builds a new client whenever BASE_URL differs
        // from the one it was built with, so the calls go to this address.
        Constants.BASE_URL = server + "rest/";
        Constants.BASE_URL_IMAGES = server + "images/";

        pizzaGroupDao = new PizzaGroupDao(new PizzaGroupTD(), dataManager.getDatabase());
        sellSettingsDao = new SellSettingsDao(new SellSettingsTD(), dataManager.getDatabase());
        cutlerySettingsDao = new CutlerySettingsDao(new CutlerySettingsTD(), dataManager.getDatabase());
        compositionDao = new CompositionDao(new CompositionTD(), dataManager.getDatabase());
        compModDao = new CompModDao(new CompModTD(), dataManager.getDatabase());
        itensCompositionDao = new ItensCompositionDao(new ItensCompositionTD(), dataManager.getDatabase());
        feedstockDao = new FeedstockDao(new FeedstockTD(), dataManager.getDatabase());
        comboDao = new ComboDao(new ComboTD(), dataManager.getDatabase());
        assemblyStepDao = new AssemblyStepDao(new AssemblyStepTD(), dataManager.getDatabase());
        obsGroupDao = new ObsGroupDao(new ObsGroupTD(), dataManager.getDatabase());
        modifierGroupModDao = new ModifierGroupModDao(new ModifierGroupModTD(), dataManager.getDatabase());
        modifierGroupDao = new ModifierGroupDao(new ModifierGroupTD(), dataManager.getDatabase());
        modifierDao = new ModifierDao(new ModifierTD(), dataManager.getDatabase());
        userDao = new UserDao(new UserTD(), dataManager.getDatabase());
        sizeDao = new SizeDao(new SizeTD(), dataManager.getDatabase());
        observationsDao = new ObservationsDao(new ObservationsTD(), dataManager.getDatabase());
        productGroupDao = new ProductGroupDao(new ProductGroupTD(), dataManager.getDatabase());
        productDao = new ProductDao(new ProductTD(), dataManager.getDatabase());

        // The import saves every row again; the settings rows are merged and need no clearing.
        for (String table : new String[]{"grupo_pizza", "composicao", "comp_mod", "itens_composicao",
                "materia_prima", "combo", "passomontagem", "obs_grupos", "modificadores_grupomod",
                "grupo_modificador", "modificadores", "usuario", "tamanho", "observacoes", "grupo_produtos", "produto"}) {
            // deletarTudo deletes from whatever table it is given, so productDao serves for all of
            // them; the tables are emptied before the import refills them.
            productDao.deletarTudo(table);
        }
        // Constructing the import starts it; onCreate returns before it finishes and the login
        // appears later through initUi.
        new ImportCountREST(this);
    }

    /**
     * Called when the import has reached the server's count: shows the login form.
     */
    public void initUi() {
        // The login stays hidden until this point, so nobody can log in before the catalogue has
        // been imported.
        findViewById(R.id.ll_login).setVisibility(View.VISIBLE);
        // User and password are read when the button is tapped, not when initUi runs, and each tap
        // makes a new SincronizationREST.
        findViewById(R.id.bt_login).setOnClickListener(v -> new SincronizationREST(this).checkPassword(
                ((EditText) findViewById(R.id.et_login_user)).getText().toString(),
                ((EditText) findViewById(R.id.et_login_password)).getText().toString(), Utils.getImei()));
    }

    private void openSettings() {
        // Finishing the start screen means back from the settings screen does not return to this
        // unconfigured screen.
        startActivity(new Intent(this, SettingsActivity.class));
        finish();
    }
}
