/*
 * Downloads catalog and settings data from the server through the shared GourmetAPI Retrofit
 * client and stores it through the DAOs held by MainActivity. It also runs the live calls of the
 * sales screens, which look up tables and commands, send and print orders, link a command to a
 * table, record head counts, and log users in and out. The three-argument constructor queues
 * eighteen import requests at once. Each import reports to one RequestListener through a running
 * counter that all imports share. Products alone are written as batched multi-row SQL inserts;
 * every other entity is saved row by row. Many string replies come as "code;payload" and are split
 * on semicolons. Each reply then opens another activity, shows a toast or raises a dialog, and the
 * retry dialogs call the same request methods again with the values they were given.
 */
package br.com.selvabex.gourmet7android.webservice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import br.com.selvabex.gourmet7android.R;
import br.com.selvabex.gourmet7android.activity.ChoiceTableActivity;
import br.com.selvabex.gourmet7android.activity.MainActivity;
import br.com.selvabex.gourmet7android.activity.OrderItensActivity;
import br.com.selvabex.gourmet7android.activity.TableMapActivity;
import br.com.selvabex.gourmet7android.activity.TypeSaleActivity;
import br.com.selvabex.gourmet7android.model.AssemblyStep;
import br.com.selvabex.gourmet7android.model.Combo;
import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.CompMod;
import br.com.selvabex.gourmet7android.model.Composition;
import br.com.selvabex.gourmet7android.model.CutlerySettings;
import br.com.selvabex.gourmet7android.model.FeedStock;
import br.com.selvabex.gourmet7android.model.ItensComposition;
import br.com.selvabex.gourmet7android.model.Modifier;
import br.com.selvabex.gourmet7android.model.ModifierGroup;
import br.com.selvabex.gourmet7android.model.ModifierGroupMod;
import br.com.selvabex.gourmet7android.model.ObsGroup;
import br.com.selvabex.gourmet7android.model.Observations;
import br.com.selvabex.gourmet7android.model.Order;
import br.com.selvabex.gourmet7android.model.OrderRest;
import br.com.selvabex.gourmet7android.model.PizzaGroup;
import br.com.selvabex.gourmet7android.model.Product;
import br.com.selvabex.gourmet7android.model.ProductGroup;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.model.Size;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.model.User;
import br.com.selvabex.gourmet7android.remote.GourmetAPI;
import br.com.selvabex.gourmet7android.util.Constants;
import br.com.selvabex.gourmet7android.util.Utils;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Sincronização de dados com o WebService REST;
 * Consultar especificação da API REST
 *
 */
public class SincronizationREST {

    /**
     * Single Retrofit entry point taken from GourmetAPI.getInstance(); every request in the class
     * goes through getAPI().
     */
    private GourmetAPI gourmetAPI;
    /**
     * Holds the DAOs that the imports write into, and is the context for the login dialogs. Only
     * the constructors that receive an activity set it, so the imports and checkPassword,
     * forceLoginUser and checkUser need one of those constructors.
     */
    private MainActivity mainActivity;
    /**
     * Gets onPreExecute before each import request and onSuccess with the new running total after
     * each stored row. On a failed request it gets onFail, and it gets onPostExecute once per
     * finished import. Only the three-argument constructor sets it, and that constructor is the
     * only caller of the private import methods.
     */
    private RequestListener listener;
    private Integer maxSizeImport;
    /**
     * Progress dialog shared by sendItensOrder, the reprint retry in dialogErrorPrint and the
     * head-count retry. Each retry assigns a newly shown dialog here before passing it on to the
     * request.
     */
    private ProgressDialog progress;
    /**
     * Counts rows saved across all imports together, not per entity. It starts at 0 for each
     * instance, and each successful save adds one before the total goes to listener.onSuccess.
     */
    private Integer controler = 0;
    /**
     * Largest number of product rows placed in one INSERT statement by controllerInsertProduct.
     */
    private static final int limit = 500;

    /**
     * Leaves mainActivity and listener null. An instance built this way can only use the methods
     * that receive their own Activity argument.
     */
    public SincronizationREST(){
        gourmetAPI = GourmetAPI.getInstance();
    }

    /**
     * Gives the login, forced-login and user lookup code the activity they need. It starts no
     * import, because the listener stays null.
     */
    public SincronizationREST(MainActivity activity){
        gourmetAPI = GourmetAPI.getInstance();
        mainActivity = activity;
    }

    public SincronizationREST(MainActivity activity,RequestListener listener,Integer maxSizeImport){
        gourmetAPI = GourmetAPI.getInstance();
        mainActivity = activity;
        this.listener = listener;
        this.maxSizeImport = maxSizeImport;
        // The import calls only enqueue requests and return at once. Replies may come back in any
        // order, so no import can rely on another import's rows being stored first. Each import
        // calls onPreExecute now and onPostExecute once, when either its reply or its failure
        // arrives. A listener therefore sees eighteen of each.
        importModifier();
        importModifierGroup();
        importModifierGroupMod();
        importProductGroup();
        importProduct();
        importObservation();
        importObsGroup();
        importSize();
        importUsers();
        importComposition();
        importGrupoPizza();
        importCompMod();
        importCombo();
        importAssemblyStep();
        importItensComposition();
        importFeedstock();
        importSettingsSale();
        importCutlerySettings();//configuracao de pauzinho, garfo
    }

    /**
     * Fetches every pizza group and saves each one through pizzaGroupDao.
     */
    private void importGrupoPizza(){
        listener.onPreExecute();
        gourmetAPI.getAPI().findAllPizzaGroup().enqueue(new Callback<List<PizzaGroup>>() {
            @Override
            public void onResponse(Response<List<PizzaGroup>> response, Retrofit retrofit) {
                // Stream.ofNullable turns a null body, such as the one Retrofit gives for an
                // unsuccessful HTTP status, into an empty loop. In that case no rows are saved and
                // onPostExecute still runs. A row whose save throws is printed and skipped without
                // raising the counter, and the rows after it are still saved.
                Stream.ofNullable(response.body())
                        .forEach(g -> {
                            try {
                                mainActivity.pizzaGroupDao.save(g);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Sale settings arrive as one object, not a list. Stream.of wraps the object as a one-element
     * stream, and merge stores it keyed on getIdconfig instead of calling save.
     */
    private void importSettingsSale(){
        listener.onPreExecute();
        gourmetAPI.getAPI().sellSettingsFindAll().enqueue(new Callback<SellSettings>() {
            @Override
            public void onResponse(Response<SellSettings> response, Retrofit retrofit) {
                Stream.of(response.body())
                        .forEach(s -> {
                            // Any exception in this block, including one caused by a missing body,
                            // is printed and not counted. onPostExecute below still runs.
                            try {
                                mainActivity.sellSettingsDao.merge(s, s.getIdconfig());//passando o id como criteria para alteração
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Cutlery settings also come as a single object and are merged keyed on getCodigo, in the same
     * way as importSettingsSale.
     */
    private void importCutlerySettings(){
        listener.onPreExecute();
        gourmetAPI.getAPI().cutlerySettingsFindAll().enqueue(new Callback<CutlerySettings>() {
            @Override
            public void onResponse(Response<CutlerySettings> response, Retrofit retrofit) {
                Stream.of(response.body())
                        .forEach(s -> {
                            try {
                                mainActivity.cutlerySettingsDao.merge(s, s.getCodigo());//passando o id como criteria para alteração
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Same flow as the list imports. It also logs the whole body and each composition before
     * saving it, and prints the stack trace of a network failure before reporting it.
     */
    private void importComposition() {
        listener.onPreExecute();
        gourmetAPI.getAPI().findAllComposition().enqueue(new Callback<List<Composition>>() {
            @Override
            public void onResponse(Response<List<Composition>> response, Retrofit retrofit) {
                Log.i("body", "" + response.body());
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            Log.i("composition", "Composition: "+i.toString());
                            try {
                                mainActivity.compositionDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each CompMod row from the reply through compModDao. A null body saves nothing, and a
     * failing row is skipped.
     */
    private void importCompMod() {
        listener.onPreExecute();
        gourmetAPI.getAPI().findAllCompMod().enqueue(new Callback<List<CompMod>>() {
            @Override
            public void onResponse(Response<List<CompMod>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.compModDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each ItensComposition row through itensCompositionDao. Only rows whose save returns
     * normally raise the shared counter.
     */
    private void importItensComposition() {
        listener.onPreExecute();
        gourmetAPI.getAPI().itensCompositionFindAll().enqueue(new Callback<List<ItensComposition>>() {
            @Override
            public void onResponse(Response<List<ItensComposition>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.itensCompositionDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each FeedStock row through feedstockDao. A network failure reaches listener.onFail and
     * then onPostExecute.
     */
    private void importFeedstock() {
        listener.onPreExecute();
        gourmetAPI.getAPI().feedstockFindAll().enqueue(new Callback<List<FeedStock>>() {
            @Override
            public void onResponse(Response<List<FeedStock>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.feedstockDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each Combo row through comboDao, following the same per-row pattern as the other list
     * imports.
     */
    private void importCombo() {
        listener.onPreExecute();
        gourmetAPI.getAPI().comboFindAll().enqueue(new Callback<List<Combo>>() {
            @Override
            public void onResponse(Response<List<Combo>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.comboDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each AssemblyStep row through assemblyStepDao. A null body from an unsuccessful status
     * simply ends with onPostExecute.
     */
    private void importAssemblyStep() {
        listener.onPreExecute();
        gourmetAPI.getAPI().assemblyStepFindAll().enqueue(new Callback<List<AssemblyStep>>() {
            @Override
            public void onResponse(Response<List<AssemblyStep>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.assemblyStepDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each ObsGroup row through obsGroupDao. This import is queued after importObservation,
     * but its reply may be handled first.
     */
    private void importObsGroup() {
        listener.onPreExecute();
        gourmetAPI.getAPI().obsGroupFindAll().enqueue(new Callback<List<ObsGroup>>() {
            @Override
            public void onResponse(Response<List<ObsGroup>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.obsGroupDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each ModifierGroupMod row through modifierGroupModDao. It is queued right after the
     * modifier and modifier group imports, with no wait for them to finish.
     */
    private void importModifierGroupMod() {
        listener.onPreExecute();
        gourmetAPI.getAPI().modifierGroupModFindAll().enqueue(new Callback<List<ModifierGroupMod>>() {
            @Override
            public void onResponse(Response<List<ModifierGroupMod>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.modifierGroupModDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each ModifierGroup row through modifierGroupDao. A row that throws on save is printed
     * and left out of the count.
     */
    private void importModifierGroup() {
        listener.onPreExecute();
        gourmetAPI.getAPI().modifierGroupFindAll().enqueue(new Callback<List<ModifierGroup>>() {
            @Override
            public void onResponse(Response<List<ModifierGroup>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.modifierGroupDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * First request queued by the constructor. It saves each Modifier row through modifierDao.
     */
    private void importModifier() {
        listener.onPreExecute();
        gourmetAPI.getAPI().modifierFindAll().enqueue(new Callback<List<Modifier>>() {
            @Override
            public void onResponse(Response<List<Modifier>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.modifierDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each User row through userDao. These local rows are what checkUser later reads by
     * loginusu after a successful login.
     */
    private void importUsers() {
        listener.onPreExecute();
        gourmetAPI.getAPI().userFindAll().enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Response<List<User>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.userDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each Size row through sizeDao. Each stored row raises the shared counter by one.
     */
    private void importSize(){
        listener.onPreExecute();
        gourmetAPI.getAPI().sizeFindAll().enqueue(new Callback<List<Size>>() {
            @Override
            public void onResponse(Response<List<Size>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.sizeDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each Observations row through observationsDao, skipping any row whose save throws.
     */
    private void importObservation(){
        listener.onPreExecute();
        gourmetAPI.getAPI().observationFindAll().enqueue(new Callback<List<Observations>>() {
            @Override
            public void onResponse(Response<List<Observations>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.observationsDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Saves each ProductGroup row through productGroupDao. Products themselves go through the
     * separate batch insert in importProduct.
     */
    private void importProductGroup() {
        listener.onPreExecute();
        gourmetAPI.getAPI().productGroupFindAll().enqueue(new Callback<List<ProductGroup>>() {
            @Override
            public void onResponse(Response<List<ProductGroup>> response, Retrofit retrofit) {
                Stream.ofNullable(response.body())
                        .forEach(i -> {
                            try {
                                mainActivity.productGroupDao.save(i);
                                controler++;
                                listener.onSuccess(controler);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }

    /**
     * Fetches the table whose code is the order's codmesa, then opens TypeSaleActivity with both
     * the table and the order and finishes the caller. A null body raises the refused-connection
     * dialog. A network failure is only printed, so the user stays on the current screen.
     */
    public void recupereTableOrder(final Activity activity,Order order,String usu,String imei){
        gourmetAPI.getAPI().findByIdTable(order.getCodmesa(),usu,imei).enqueue(new Callback<Tables>() {
            @Override
            public void onResponse(Response<Tables> response, Retrofit retrofit) {
                Tables table = response.body();
                if(table != null){
                    Intent intent = new Intent(activity, TypeSaleActivity.class);
                    Bundle params = new Bundle();
                    params.putSerializable("table", table);
                    params.putSerializable("order", order);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    activity.finish();
                }else{
                    dialogConectRecused(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Same as recupereTableOrder, but it fetches the command named by the order's codcom and
     * passes it under the command key together with the order.
     */
    public void recupereCommandOrder(final Activity activity,Order order,String usu,String imei){
        gourmetAPI.getAPI().findByIdCommand(order.getCodcom(),usu,imei).enqueue(new Callback<Command>() {
            @Override
            public void onResponse(Response<Command> response, Retrofit retrofit) {
                Command command = response.body();
                if(command != null){
                    Intent intent = new Intent(activity, TypeSaleActivity.class);
                    Bundle params = new Bundle();
                    params.putSerializable("command", command);
                    params.putSerializable("order", order);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    activity.finish();
                }else{
                    dialogConectRecused(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }


    /**
     * Looks up one table by location and number, and the reply has four outcomes. A null body
     * gives the refused dialog. A table whose codmesa is null counts as table_not_found. A
     * statusmesa of 1 or 2 opens TypeSaleActivity with only the table. Any other status shows
     * table_block and stays on the screen; for example, statusmesa 3 gives that toast.
     */
    public void importTableOpened(final Activity activity, String numeroMesa, String localizacao, String user, String imei) {
        gourmetAPI.getAPI().findByNumeroTable(localizacao, numeroMesa, user, imei).enqueue(new Callback<Tables>() {
            @Override
            public void onResponse(Response<Tables> response, Retrofit retrofit) {
                Tables table = response.body();
                if(table != null ){
                    if( table.getCodmesa() != null ){
                        if( table.getStatusmesa() == 1 || table.getStatusmesa() == 2 ){  
                            Intent intent = new Intent(activity, TypeSaleActivity.class);
                            Bundle params = new Bundle();
                            params.putSerializable("table", table);
                            intent.putExtras(params);
                            activity.startActivity(intent);
                            activity.finish();
                        } 
                        else{
                            Utils.showToast(activity,activity.getString(R.string.table_block));
                        }
                    } else{
                        Utils.showToast(activity,activity.getString(R.string.table_not_found));
                    }
                }else{
                    dialogConectRecused(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }

        });
    }


    /**
     * Resolves the table linked to a command. It stores that table's code and number in
     * Utils.codTableCommand and Utils.numberTableCommand, then opens TypeSaleActivity with the
     * command.
     */
    public void importTableOfCommand(final Activity activity,Long codMesa,final Command command,String usu,String imei){
        gourmetAPI.getAPI().findByIdTable(codMesa,usu,imei).enqueue(new Callback<Tables>() {
            @Override
            public void onResponse(Response<Tables> response, Retrofit retrofit) {
                Tables table = response.body();
                if(table != null){
                    // A table returned with a null codmesa matches no branch, so the screen does
                    // not change. Network failures are ignored in the same way.
                    if(table.getCodmesa() != null ){
                        // These statics are written before openTypeSaleWithCommand starts the next
                        // screen, because the bundle carries only the command.
                        Utils.codTableCommand = table.getCodigo();
                        Utils.numberTableCommand = table.getNumeromesa();
                        openTypeSaleWithCommand(activity, command);
                    }
                }else{
                    dialogConectRecused(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    //Abrir 1 comanda
    public void importCommandOpened(final Activity activity, String numeroComanda, String localizacao, String user, String imei) {
        // Runs the same three checks as importTableOpened, but on statuscom. An allowed command
        // that is linked to a table makes a second request through importTableOfCommand, so the
        // table link is recorded first. A command with no linked table opens TypeSaleActivity at
        // once.
        gourmetAPI.getAPI().findByNumeroCommand(localizacao,numeroComanda,user,imei).enqueue(new Callback<Command>() {
            @Override
            public void onResponse(Response<Command> response, Retrofit retrofit) {
                final Command command = response.body();
                if(command != null ){
                    if( command.getCodcom() != null ){
                        if( command.getStatuscom() == 1 || command.getStatuscom() == 2 ){  
                            System.out.println("mesa na comanda hueimp "+command.getCodmesa());
                            // Example: statuscom 2 with codmesa 15 calls importTableOfCommand with
                            // 15. The same command with codmesa 0 or null goes straight to
                            // openTypeSaleWithCommand.
                            if( command.getCodmesa() != null && command.getCodmesa() > 0 ){
                                importTableOfCommand(activity,command.getCodmesa(),command,user,imei);
                            }else{
                                openTypeSaleWithCommand(activity, command);
                            }

                        } else{
                            Utils.showToast(activity,activity.getString(R.string.command_block));
                        }
                    } else{
                        Utils.showToast(activity,activity.getString(R.string.command_not_found));
                    }
                }else{
                    dialogConectRecused(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }

        });
    }


    /**
     * Loads all active tables and hands the whole list to TableMapActivity under listtables. The
     * cast to Serializable depends on the runtime list class that the converter produced.
     */
    public void importTable(final Activity activity, String usu, String imei) {
        gourmetAPI.getAPI().tablesFindAtivo(usu,imei).enqueue(new Callback<List<Tables>>() {
            @Override
            public void onResponse(Response<List<Tables>> response, Retrofit retrofit) {
                List<Tables> listTables = response.body();
                if(listTables != null ){
                    // A reply that is present but empty stays on the current screen with the
                    // tables_not_found toast. Network failures are ignored.
                    if( !listTables.isEmpty() ){
                        Intent intent = new Intent(activity, TableMapActivity.class);
                        Bundle params = new Bundle();
                        params.putSerializable("listtables", (Serializable) listTables);
                        intent.putExtras(params);
                        activity.startActivity(intent);
                        activity.finish();
                    }else{
                        Utils.showToast(activity,activity.getString(R.string.tables_not_found));
                    }
                }else{
                    dialogConectRecused(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Same as importTable, but it loads the active commands under the listcommands key. It opens
     * the same TableMapActivity and shows the same tables_not_found text when the list is empty.
     */
    public void importCommand(final Activity activity, String usu, String imei) {
        gourmetAPI.getAPI().commandFindAtivo(usu,imei).enqueue(new Callback<List<Command>>() {
            @Override
            public void onResponse(Response<List<Command>> response, Retrofit retrofit) {
                List<Command> listCommand = response.body();
                if(listCommand != null ){
                    if( !listCommand.isEmpty() ){
                        Intent intent = new Intent(activity, TableMapActivity.class);
                        Bundle params = new Bundle();
                        params.putSerializable("listcommands", (Serializable) listCommand);
                        intent.putExtras(params);
                        activity.startActivity(intent);
                        activity.finish();
                    }else{
                        Utils.showToast(activity,activity.getString(R.string.tables_not_found));
                    }
                }else{
                    dialogConectRecused(activity);
                }
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Unlike the other imports, products call onSuccess once per row while the SQL text is being
     * built, which happens before the insert statement runs.
     */
    private void importProduct() {
        listener.onPreExecute();
        gourmetAPI.getAPI().productFindAll().enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Response<List<Product>> response, Retrofit retrofit) {
                List<Product> products = response.body();
                // Products skip the per-row save used by the other imports and are inserted in
                // batches through controllerInsertProduct. An empty or null reply inserts nothing.
                if(products != null && !products.isEmpty()){

                    controllerInsertProduct(products);

                }
                listener.onPostExecute();
            }

            @Override
            public void onFailure(Throwable t) {
                listener.onFail(t);
                listener.onPostExecute();
            }
        });
    }




    // Insere os produtos em blocos de no maximo "limit" registros por comando SQL
    private void controllerInsertProduct(List<Product> products){

        // Splits the list into full chunks of limit rows plus one remainder chunk. With 1234
        // products, result is 2 and modinvinteiro is 234. Pass 0 inserts subList 0..500, pass 1
        // inserts 500..1000, and pass 2 inserts the last 234 as 1000..1234, with end indexes
        // exclusive. A list under 500 goes in one statement.
        int result = 0;

        if (products.size() < limit){
            saveListPro(products);
        }else{
            result = products.size() / limit;
            int modinvinteiro = products.size() % limit;
            for (int i = 0; i <= result; i++) {
                if(i < result) {
                    saveListPro(products.subList(i * limit, (i + 1) * limit));
                }else{
                    // With exactly 500 rows, result is 1 and the remainder is 0. The last pass
                    // then sends nothing, because the remainder chunk would be an empty sublist
                    // and give an INSERT with no values.
                    if (modinvinteiro != 0) {
                        saveListPro(products.subList(i * limit, (i * limit) + modinvinteiro));
                    }
                }
            }
        }
    }

    /**
     * Builds one multi-row INSERT into produto. Each product adds a parenthesised tuple followed
     * by a comma. The 29 values must stay in the same order as the 29 columns listed in the
     * statement below.
     */
    private void saveListPro(List<Product> products){

        StringBuilder sql = new StringBuilder();

        Stream.of(products).forEach(p-> {
            // Text columns go through sqlText to be quoted and escaped, and descricaopro and
            // nomepro first go through Utils.removeCaracter. Numeric columns are joined as they
            // are, so a getter that returns a null boxed number writes the SQL keyword null.
            sql.append("("+p.getCodpro()+","+
                    p.getCodgrupo()+","+
                    p.getCodun()+","+
                    sqlText(Utils.removeCaracter(p.getDescricaopro()))+","+
                    sqlText(p.getFotopro())+","+
                    p.getMaxmod()+","+
                    p.getMinmod()+","+
                    sqlText(p.getMontadopro())+","+
                    sqlText(p.getVendtabletpro())+","+
                    sqlText(Utils.removeCaracter(p.getNomepro()))+","+
                    p.getPreco1pro()+","+
                    sqlText(p.getStatusgmod())+","+
                    sqlText(p.getStatuspro())+","+
                    p.getOrdempro()+","+
                    p.getValorpromopro()+","+
                    sqlText(p.getCodbarpro())+","+
                    sqlText(p.getNumeropro())+","+
                    sqlText(p.getCompostopro())+","+
                    sqlText(p.getEhmateria())+","+
                    sqlText(p.getImprimepro())+","+
                    p.getPreco2pro()+","+
                    p.getPreco3pro()+","+
                    p.getPreco4pro()+","+
                    p.getCustopro()+","+
                    sqlText(p.getPesadopro())+","+
                    sqlText(p.getPedeprecopro())+","+
                    sqlText(p.getPedeqtdpro())+","+
                    p.getQtddescpedpro()+","+
                    p.getVlrperdecpedpro()+"),");
                controler++;
                listener.onSuccess(controler);

                Log.i("afa","PRODUTO: "+p.toString());

        });

        // The substring cuts off the trailing comma. It needs at least one tuple, and the callers
        // always provide one: importProduct skips empty replies and controllerInsertProduct never
        // passes an empty chunk.
        mainActivity.productDao.executaSql("INSERT INTO produto(\n" +
                "            codpro, codgrupo, codun, descricaopro, fotopro, maxmod, minmod, \n" +
                "            montadopro, vendtabletpro, nomepro, preco1pro, statusgmod, statuspro, ordempro, \n" +
                "            valorpromopro, codbarpro, numeropro, compostopro, ehmateria, \n" +
                "            imprimepro, preco2pro, preco3pro, preco4pro, custopro, pesadopro, \n" +
                "            pedeprecopro, pedeqtdpro, qtddescpedpro, vlrperdecpedpro)\n" +
                "    VALUES " + sql.substring(0, sql.toString().length()-1));
    }

    /**
     * Turns any value into a single-quoted SQL literal through DatabaseUtils.sqlEscapeString,
     * which doubles inner quotes; for example, it's becomes 'it''s'. String.valueOf turns a null
     * value into the quoted text null, so it is stored as that text and not as SQL NULL.
     */
    private static String sqlText(Object value){
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    //enviar produtos
    public void sendItensOrder(final Activity activity,OrderRest order,String usu,String imei, final Boolean isReplacement){
        // The dialog stays on screen through the follow-up print request. On code 1 it is passed
        // to printOrder, which dismisses it, and every other branch here dismisses it directly. It
        // is kept in the field that the retry dialogs overwrite.
        progress = ProgressDialog.show(activity,"AFA Gourmet 7","Aguardando impressão...", false, false);
        gourmetAPI.getAPI().saveOrder(order,usu,imei, isReplacement).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                final String body =  response.body();
                if( body != null ){
                    // The reply is "code;payload". Code 0 shows fail_order and offers a resend.
                    // Code 1 carries the saved order as JSON, which is sent to print as a first
                    // attempt. Code 2 gives the refused dialog. Code 3 puts the payload into a
                    // toast before returning to ChoiceTableActivity; for example, "3;X" shows "A
                    // X" followed by the iscloseorblock text. Any other code offers a resend.
                    final String[] ret = body.split(";");
                    if( ret[0].equals("0") ){
                        progress.dismiss();
                        Utils.showToast(activity,activity.getString(R.string.fail_order));
                        dialogErrorSendOrder(activity,order,usu,imei, isReplacement);
                    } else if( ret[0].equals("1") ){
                        // The payload's dates are read with this pattern, which includes
                        // milliseconds and a numeric zone via Z. Dates in another format make
                        // fromJson throw.
                        GsonBuilder builder = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                        Gson gson = builder.create();
                        OrderRest orderRest = gson.fromJson(ret[1], OrderRest.class);
                        // isRetry is false here. Only the reprint path in dialogErrorPrint calls
                        // printOrder with true.
                        printOrder(activity,orderRest,usu,imei, progress,isReplacement, false);
                    } else if( ret[0].equals("2") ){
                        progress.dismiss();
                        dialogConectRecused(activity);
                    }else if( ret[0].equals("3") ){
                        progress.dismiss();
                        Utils.showToast(activity,"A "+ret[1]+" "+activity.getString(R.string.iscloseorblock));
                        Intent intent = new Intent(activity, ChoiceTableActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }else{
                        progress.dismiss();
                        dialogErrorSendOrder(activity,order,usu,imei, isReplacement);
                    }
                }else{
                    progress.dismiss();
                    dialogErrorSendOrder(activity,order,usu,imei, isReplacement);
                }
            }

            // A network failure is handled like an error reply: the dialog closes and the user is
            // offered a resend of the whole order.
            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                progress.dismiss();
                dialogErrorSendOrder(activity,order,usu,imei, isReplacement);

            }
        });
    }

    /**
     * Asks the server to print an order that has already been saved, passing isRetry and
     * isReplacement through unchanged. Each branch below dismisses the caller's progress dialog
     * before showing its result.
     */
    public void printOrder(final Activity activity,OrderRest orderRest,String usu,String imei,final ProgressDialog progress,
                           final Boolean isReplacement,
                           final Boolean isRetry){
        gourmetAPI.getAPI().printOrder(orderRest,usu,imei,isRetry,isReplacement).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String body =  response.body();
                if( body != null ){
                    // Code 0 carries an error text that appears in the reprint dialog. Code 1
                    // shows send_order and returns to ChoiceTableActivity. Code 2 gives the
                    // refused dialog. A null body or a network failure builds the same reprint
                    // dialog, using the error_timeout text in place of a server message.
                    String[] ret = body.split(";");
                    if( ret[0].equals("0") ){
                        progress.dismiss();
                        dialogErrorPrint(activity,ret[1],orderRest,usu,imei, isReplacement);
                    } else if( ret[0].equals("1") ){
                        progress.dismiss();
                        Utils.showToast(activity,activity.getString(R.string.send_order));
                        Intent intent = new Intent(activity, ChoiceTableActivity.class);
                        activity.startActivity(intent);
                        activity.finish();
                    } else if( ret[0].equals("2") ){
                        progress.dismiss();
                        dialogConectRecused(activity);
                    }
                }else{
                    progress.dismiss();
                    dialogErrorPrint(activity,activity.getString(R.string.error_timeout),orderRest,usu,imei, isReplacement);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                System.out.println("falhou envia pedido mizeravi");
                progress.dismiss();
                dialogErrorPrint(activity,activity.getString(R.string.error_timeout),orderRest,usu,imei, isReplacement);
            }
        });
    }

    /**
     * Links command codCom to table number numMesa on the server and reports through the caller's
     * dialog. Code 0 closes that dialog and shows the refused dialog. Code 2 only shows
     * table_not_found and leaves the dialog open. Network failures are only printed.
     */
    public void sendCommandTable(final Activity activity,final Dialog dialog, Long codCom, String numMesa, final String usu, final String imei) {
        gourmetAPI.getAPI().insertTable(codCom, numMesa,usu,imei).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                String body = response.body();
                System.out.println("sendcomandtable: "+body);
                if( body != null ){
                    final String[] ret = body.split(";");
                    if( ret[0].equals("0") ) {
                        dialog.dismiss();
                        dialogConectRecused(activity);
                    }else if( ret[0].equals("1") ){
                        // On code 1 the payload is the table's code. It is stored with the number
                        // the user typed, so later screens see the same link that
                        // importTableOfCommand would record.
                        Utils.numberTableCommand = numMesa;
                        Utils.codTableCommand = Long.valueOf(ret[1]);
                        Utils.showToast(activity,activity.getString(R.string.tabledefsuccess));
                        dialog.dismiss();
                    }else if( ret[0].equals("2") ){
                        Utils.showToast(activity,activity.getString(R.string.table_not_found));
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the head count and the glass, plate, cutlery, spoon and hashi counts for a table. On
     * success it opens TypeSaleActivity with the order, command and table it was given. The
     * progress dialog it receives is dismissed in each handled branch.
     */
    public void sendNumberPeoplesTable(final Activity activity, Long codTable, final Integer numPeoples,
                                       Integer glass,
                                       Integer plate,
                                       Integer cutlery,
                                       Integer spoon,
                                       Integer hashi,
                                       final ProgressDialog progress,
                                       final String usu, final String imei,
                                       final Boolean isReplacement,
                                       final Order order, final Tables table, final Command command) {

        gourmetAPI.getAPI().insertNumPeoples(codTable, numPeoples, glass, plate, cutlery, spoon, hashi, usu, imei).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response, Retrofit retrofit) {
                final String body = response.body();
                if( body != null ) {
                    System.out.println("retornosendnumberpeople "+body);
                    final String[] ret = body.split(";");
                    if( ret[0].equals("0") ) {
                        progress.dismiss();
                        Utils.showToast(activity,activity.getString(R.string.numberpeoplesdont));
                    }else if( ret[0].equals("1") ){
                        progress.dismiss();
                        // Code 1 still fails unless its payload is exactly OK. Any other payload
                        // is treated as an error text and shown in dialogErrorPrintNumberPeoples,
                        // which can send the identical values again. Code 0, a null body and a
                        // network failure all show numberpeoplesdont.
                        if( !ret[1].equals("OK") ) {
                            dialogErrorPrintNumberPeoples(activity, ret[1], codTable, numPeoples, glass, plate, cutlery, spoon, hashi, usu, imei, isReplacement, order, table, command);
                        }else{
                            Utils.showToast(activity,activity.getString(R.string.numberpeoplessuccess));
                            Intent intent = new Intent(activity, TypeSaleActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("order", order);
                            bundle.putSerializable("command", command);
                            bundle.putSerializable("table", table);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }else if( ret[0].equals("2") ) {
                        progress.dismiss();
                        dialogConectRecused(activity);
                    }
                }else{
                    progress.dismiss();
                    Utils.showToast(activity,activity.getString(R.string.numberpeoplesdont));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
                progress.dismiss();
                Utils.showToast(activity,activity.getString(R.string.numberpeoplesdont));
            }
        });

    }

    public void importItensTable(final Activity activity,final String numeroMesa,Long codMesa,String usu,String imei){
        // Orders are fetched by the field name codmesa. The table number goes along only as the
        // mesa extra. With no orders, nothing opens; a null reply is refused.
        gourmetAPI.getAPI().findBy("codmesa",codMesa,usu,imei).enqueue(new Callback<List<OrderRest>>() {
            @Override
            public void onResponse(Response<List<OrderRest>> response, Retrofit retrofit) {
                List<OrderRest> list = response.body();
                if(list == null){
                    dialogConectRecused(activity);
                }else if(!list.isEmpty()){
                    Intent intent = new Intent(activity,OrderItensActivity.class);
                    intent.putExtra("mesa",numeroMesa);
                    Bundle params = new Bundle();
                    params.putSerializable("orders", (Serializable) list);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure is only printed, so the current screen stays open with no
                // message.
                t.printStackTrace();
            }
        });
    }

    /**
     * Same as importItensTable, but it filters orders by the codcom field and passes the command
     * description as the comanda extra. The fetched list is logged before the checks.
     */
    public void importItensCommands(final Activity activity, final String desComanda, Long codCom, String usu, String imei){
        gourmetAPI.getAPI().findBy("codcom",codCom,usu,imei).enqueue(new Callback<List<OrderRest>>() {
            @Override
            public void onResponse(Response<List<OrderRest>> response, Retrofit retrofit) {
                List<OrderRest> list = response.body();
                Log.i("afa","ORDERS: "+list);
                if(list == null){
                    dialogConectRecused(activity);
                }else if(!list.isEmpty()){
                    Intent intent = new Intent(activity,OrderItensActivity.class);
                    intent.putExtra("comanda",desComanda);
                    Bundle params = new Bundle();
                    params.putSerializable("orders", (Serializable) list);
                    intent.putExtras(params);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    // Login | Forçar Login | Checar senha

    private void dialogLogin(final String user, final String pass, final String imei){
        // Shown when checkPassword gets code 2. Yes repeats the login through forceLoginUser with
        // the same credentials, and no only closes the dialog. It is built on mainActivity, so it
        // needs an instance created with an activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.AppTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.dialog_login);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> forceLoginUser(user,pass,imei));
        builder.setNegativeButton(R.string.no, (dialog, which) -> {

        });
        builder.show();
    }

    /**
     * Only a body of true goes ahead: it opens ChoiceTableActivity and sets Constants.USERLOGIN
     * from the local user table. False, null and network failure all leave the login screen as it
     * is, and failures are only printed.
     */
    public void forceLoginUser(final String user, String pass, String imei){
        gourmetAPI.getAPI().forceLogin(user,pass,imei)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Response<Boolean> response, Retrofit retrofit) {
                        Boolean ret = response.body();
                        if( ret != null && ret ){
                            Intent intent = new Intent(mainActivity, ChoiceTableActivity.class);
                            mainActivity.startActivity(intent);
                            mainActivity.finish();
                            // Reads the user from the local rows that importUsers stored, not from
                            // the server reply.
                            Constants.USERLOGIN = checkUser(user);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }


    /**
     * Checks the credentials on the server and branches on the numeric reply. Code 1 enters
     * ChoiceTableActivity, code 2 offers a forced login, code 3 shows the connection-limit dialog,
     * and any other number shows login_error. A null body does nothing, and a network failure
     * shows check_settings_conection. For example, a reply of 2 opens dialogLogin, and Yes there
     * calls forceLoginUser with the same user, pass and imei.
     */
    public void checkPassword(String user,String pass,String imei){
        gourmetAPI.getAPI().userLogin(user,pass,imei).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Response<Integer> response, Retrofit retrofit) {
                Integer ret = response.body();
                Log.i("afa","RETORNO LOGIN: "+ret);
                if(ret != null){
                    if(ret == 1){
                        Intent intent = new Intent(mainActivity, ChoiceTableActivity.class);
                        mainActivity.startActivity(intent);
                        mainActivity.finish();
                        Constants.USERLOGIN = checkUser(user);
                    }else if( ret == 2 ){
                        dialogLogin(user,pass,imei);
                    }else if(ret == 3){
                        dialogDBConnectionLimit();
                    }else {
                        Utils.showToast(mainActivity,mainActivity.getString(R.string.login_error));
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Utils.showToast(mainActivity,mainActivity.getString(R.string.check_settings_conection));
            }
        });
    }


    /**
     * Shown for login code 3. Its only button closes the dialog and leaves the user on the login
     * screen.
     */
    private void dialogDBConnectionLimit(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.AppTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.dialog_db_connetion_limit);
        builder.setPositiveButton(R.string.exit, (dialog, which) -> {
        });
        builder.show();
    }
    

    /**
     * The login is quoted with sqlEscapeString before it joins the WHERE text, so a quote inside
     * it stays part of one literal; for example, ab'c becomes loginusu = 'ab''c'.
     */
    private User checkUser(String login){
        return mainActivity.userDao.getByClause("loginusu = "+DatabaseUtils.sqlEscapeString(String.valueOf(login)),null);
    }

    /**
     * A body of true returns to MainActivity and finishes the caller. False or null shows
     * login_error, and a network failure is only printed.
     */
    public void logoutUser(final Activity activity, String usu){
        gourmetAPI.getAPI().userLogout(usu)
                .enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Response<Boolean> response, Retrofit retrofit) {
                        Boolean ret = response.body();
                        if( ret != null && ret ){
                            Intent intent = new Intent(activity, MainActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }else{
                            Utils.showToast(activity,activity.getString(R.string.login_error));
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        t.printStackTrace();
                    }
                });
    }


    /**
     * Shared by importCommandOpened and importTableOfCommand. The bundle carries only the command;
     * any table link that importTableOfCommand records travels in the Utils statics.
     */
    private void openTypeSaleWithCommand(Activity activity, Command command) {
        Intent intent = new Intent(activity, TypeSaleActivity.class);
        Bundle params = new Bundle();
        params.putSerializable("command", command);
        intent.putExtras(params);
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Used across the class for null replies and refusal codes. Its single button sends the user
     * back to MainActivity and finishes the current screen.
     */
    private void dialogConectRecused(Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.conect_recused);
        builder.setPositiveButton(R.string.exit, (dialog, which) -> {
            activity.startActivity(new Intent(activity,MainActivity.class));
            activity.finish();
        });
        builder.show();
    }


    private void dialogErrorPrint(Activity activity,String message,OrderRest orderRest,String usu,String imei, Boolean isReplacement){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message+" "+activity.getString(R.string.reprint));
        // Yes calls only printOrder again, with isRetry true, and does not call saveOrder. The
        // newly shown progress dialog is stored in the field and passed in, because printOrder
        // dismisses the dialog it receives. No abandons the print and returns to
        // ChoiceTableActivity.
        builder.setPositiveButton(R.string.yes, (dialog, which) -> {
            printOrder(activity,orderRest,usu,imei,
                    progress = ProgressDialog.show(activity,"AFA Gourmet 7","Aguardando impressão...", false, false),
                            isReplacement,
                            true);
        });
        builder.setNegativeButton(R.string.not, (dialog, which) -> {
            activity.startActivity(new Intent(activity,ChoiceTableActivity.class));
            activity.finish();
        });
        builder.show();
    }

    private void dialogErrorSendOrder(Activity activity,OrderRest orderRest,String usu,String imei, Boolean isReplacement){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Falha ao enviar o pedido, verifique sua conexão com a rede!");
        // Resend repeats the whole save through sendItensOrder with the same order, user, device
        // id and isReplacement flag, not only the print step.
        builder.setPositiveButton(R.string.resend, (dialog, which) -> {
            // sendItensOrder already shows its own progress dialog
            sendItensOrder(activity,orderRest,usu,imei, isReplacement);
        });
        builder.show();
    }

    private void dialogErrorPrintNumberPeoples(Activity activity, String message, final Long codTable, final Integer numPeoples,
                                               Integer glass,
                                               Integer plate,
                                               Integer cutlery,
                                               Integer spoon,
                                               Integer hashi,
                                               String usu, String imei,
                                                Boolean isReplacement,
                                              Order order,Tables table,Command command){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message+" "+activity.getString(R.string.reprint));
        // The yes handler is a SincronizationRESTClickListener that receives this instance and
        // every value of the failed attempt. No returns to ChoiceTableActivity.
        builder.setPositiveButton(R.string.yes, new SincronizationRESTClickListener(this, activity, codTable, numPeoples,
                glass, plate, cutlery, spoon, hashi, usu, imei, isReplacement, order, table, command));
        builder.setNegativeButton(R.string.not, (dialog, which) -> {
            activity.startActivity(new Intent(activity,ChoiceTableActivity.class));
            activity.finish();
        });
        builder.show();
    }

    /**
     * Yes of dialogErrorPrintNumberPeoples: sends the same values again.
     */
    public void onDialogErrorPrintNumberPeoplesClick(Activity activity, Long codTable, Integer numPeoples,
                                                     Integer glass, Integer plate, Integer cutlery, Integer spoon, Integer hashi,
                                                     String usu, String imei, Boolean isReplacement,
                                                     Order order, Tables table, Command command,
                                                     DialogInterface dialog, int which) {
        // A new progress dialog is shown and stored in the shared field before the request goes
        // out, because sendNumberPeoplesTable dismisses the dialog it is given in each handled
        // branch.
        sendNumberPeoplesTable(activity,codTable,numPeoples,glass,plate,cutlery,spoon,hashi,
                progress = ProgressDialog.show(activity,"AFA Gourmet 7","Aguardando impressão...", false, false),
                usu, imei,
                isReplacement, order, table, command);
    }

}
