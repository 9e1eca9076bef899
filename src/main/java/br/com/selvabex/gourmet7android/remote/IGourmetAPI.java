/*
 * Declares the remote HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation and turns each method into a request. Every method returns an unsent Call, and
 * nothing goes over the network until the caller executes or enqueues it. A Call runs only once,
 * and it must be cloned to repeat the request. The read endpoints fall into two groups:
 * parameterless findAll lists that fetch whole sets of model objects, and lookups keyed by a code
 * or number plus nomeusu and imei. The remaining endpoints log in and out, set up tables and save
 * or print orders, and they answer with a String, Integer or Boolean.
 */
package br.com.selvabex.gourmet7android.remote;

import br.com.selvabex.gourmet7android.model.AssemblyStep;
import br.com.selvabex.gourmet7android.model.Combo;
import br.com.selvabex.gourmet7android.model.Command;
import br.com.selvabex.gourmet7android.model.CompMod;
import br.com.selvabex.gourmet7android.model.Composition;
import br.com.selvabex.gourmet7android.model.CutlerySettings;
import br.com.selvabex.gourmet7android.model.FeedStock;
import br.com.selvabex.gourmet7android.model.ItensComposition;
import br.com.selvabex.gourmet7android.model.Locale;
import br.com.selvabex.gourmet7android.model.Modifier;
import br.com.selvabex.gourmet7android.model.ModifierGroup;
import br.com.selvabex.gourmet7android.model.ModifierGroupMod;
import br.com.selvabex.gourmet7android.model.ObsGroup;
import br.com.selvabex.gourmet7android.model.Observations;
import br.com.selvabex.gourmet7android.model.OrderRest;
import br.com.selvabex.gourmet7android.model.PizzaGroup;
import br.com.selvabex.gourmet7android.model.Product;
import br.com.selvabex.gourmet7android.model.ProductGroup;
import br.com.selvabex.gourmet7android.model.SellSettings;
import br.com.selvabex.gourmet7android.model.Size;
import br.com.selvabex.gourmet7android.model.Tables;
import br.com.selvabex.gourmet7android.model.User;

import java.util.List;

import retrofit.Call;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * Every path here is relative, so the requests resolve against the base URL configured on the
 * Retrofit instance that creates this interface.
 */
public interface IGourmetAPI {

    @GET("compMod/findAll")
    Call<List<CompMod>> findAllCompMod();

    @GET("modifier/findAll")
    Call<List<Modifier>> modifierFindAll();

    @GET("modifierGroup/findAll")
    Call<List<ModifierGroup>> modifierGroupFindAll();

    @GET("modifierGroupMod/findAll")
    Call<List<ModifierGroupMod>> modifierGroupModFindAll();

    @GET("pizzaGroup/findAll")
    Call<List<PizzaGroup>> findAllPizzaGroup();

    @GET("size/findAll")
    Call<List<Size>> sizeFindAll();

    @GET("combo/findAll")
    Call<List<Combo>> comboFindAll();

    /**
     * Unlike the other findAll endpoints, this one and cutlerySettingsFindAll expect a single
     * object, so a JSON array reply would fail conversion.
     */
    @GET("sellSetting/findAll")
    Call<SellSettings> sellSettingsFindAll();

    @GET("cutlerySettings/findAll")
    Call<CutlerySettings> cutlerySettingsFindAll();

    @GET("assemblyStep/findAll")
    Call<List<AssemblyStep>> assemblyStepFindAll();

    @GET("locales/findAll")
    Call<List<Locale>> localeFindAll();

    @GET("product/findAll")
    Call<List<Product>> productFindAll();

    @GET("observations/findAll")
    Call<List<Observations>> observationFindAll();

    @GET("productGroup/findAll")
    Call<List<ProductGroup>> productGroupFindAll();

    @GET("composition/findAll")
    Call<List<Composition>> findAllComposition();

    @GET("compositionItens/findAll")
    Call<List<ItensComposition>> itensCompositionFindAll();

    @GET("obsGroup/findAll")
    Call<List<ObsGroup>> obsGroupFindAll();

    @GET("feedstock/findAll")
    Call<List<FeedStock>> feedstockFindAll();


    @GET("command/findAll")
    Call<List<Command>> commandFindAll();

    /**
     * nomeusu and imei are URL path segments, not query parameters, and Retrofit rejects a null
     * path value when it builds the request.
     */
    @GET("table/findAtivo/{nomeusu}/{imei}")
    Call<List<Tables>> tablesFindAtivo(@Path("nomeusu") String nomeusu, @Path("imei") String imei);

    @GET("command/findAtivo/{nomeusu}/{imei}")
    Call<List<Command>> commandFindAtivo(@Path("nomeusu") String nomeusu, @Path("imei") String imei);

    @GET("user/findAll")
    Call<List<User>> userFindAll();

    @GET("table/findById/{codmesa}/{nomeusu}/{imei}")
    Call<Tables> findByIdTable(@Path("codmesa") Long codmesa, @Path("nomeusu") String nomeusu,
                               @Path("imei") String imei);

    @GET("command/findById/{codcom}/{nomeusu}/{imei}")
    Call<Command> findByIdCommand(@Path("codcom") Long codcom, @Path("nomeusu") String nomeusu,
                                  @Path("imei") String imei);

    /**
     * This is a POST carrying localizacao as the request body, while the lookup number travels in
     * the path. The form the String body takes on the wire depends on the converter Retrofit is
     * built with.
     */
    @POST("table/findByNumero/{numeromesa}/{nomeusu}/{imei}")
    Call<Tables> findByNumeroTable(@Body String localizacao, @Path("numeromesa") String numeromesa,
                                   @Path("nomeusu") String nomeusu, @Path("imei") String imei);

    @POST("command/findByNumero/{descricaocom}/{nomeusu}/{imei}")
    Call<Command> findByNumeroCommand(@Body String localizacao, @Path("descricaocom") String descricaocom,
                                      @Path("nomeusu") String nomeusu, @Path("imei") String imei);

    /**
     * The senha argument fills the {senhausu} segment, so it becomes part of the request URL.
     */
    @GET("user/forceLogin/{nomeusu}/{senhausu}/{imei}")
    Call<Boolean> forceLogin(@Path("nomeusu") String nomeusu, @Path("senhausu") String senha,
                             @Path("imei") String imei);

    /**
     * The Integer reply is handed back unchanged; this interface gives it no meaning, unlike the
     * Boolean reply of forceLogin.
     */
    @GET("user/login/{nomeusu}/{senhausu}/{imei}")
    Call<Integer> userLogin(@Path("nomeusu") String nomeusu, @Path("senhausu") String senha,
                            @Path("imei") String imei);

    /**
     * Logout is keyed by nomeusu alone; unlike login, no imei is sent.
     */
    @GET("user/logout/{nomeusu}")
    Call<Boolean> userLogout(@Path("nomeusu") String nomeusu);

    /**
     * The arguments fill the nine segments in template order, each Integer rendered as text. For
     * example, codmesa 12, numpeoples 4 and the five counts at 0 give
     * table/insertNumPeoples/12/4/0/0/0/0/0/ followed by nomeusu and imei.
     */
    @GET("table/insertNumPeoples/{codmesa}/{numpeoples}/{glass}/{plate}/{cutlery}/{spoon}/{hashi}/{nomeusu}/{imei}")
    Call<String> insertNumPeoples(@Path("codmesa") Long codmesa, @Path("numpeoples") Integer numpeoples,
                                   @Path("glass") Integer glass, @Path("plate") Integer plate,
                                   @Path("cutlery") Integer cutlery, @Path("spoon") Integer spoon,
                                   @Path("hashi") Integer hashi, @Path("nomeusu") String nomeusu,
                                   @Path("imei") String imei);

    /**
     * codcom is a Long, while numeromesa is passed as a String path segment.
     */
    @GET("command/insertTable/{codcom}/{numeromesa}/{nomeusu}/{imei}")
    Call<String> insertTable(@Path("codcom") Long codcom, @Path("numeromesa") String numeromesa,
                             @Path("nomeusu") String nomeusu, @Path("imei") String imei);

    @GET("import/count")
    Call<Integer> count();

    /**
     * field names what the server filters on, and the value goes in the {codmesa} segment, so the
     * same endpoint serves different lookups.
     */
    @GET("order/findBy/{field}/{codmesa}/{nomeusu}/{imei}")
    Call<List<OrderRest>> findBy(@Path("field") String field, @Path("codmesa") Long codmesa,
                                 @Path("nomeusu") String nomeusu, @Path("imei") String imei);

    /**
     * isrep is rendered into the path as true or false. A null value is rejected before sending,
     * like any other path parameter.
     */
    @POST("order/save/{nomeusu}/{imei}/{isrep}")
    Call<String> saveOrder(@Body OrderRest orderRest, @Path("nomeusu") String nomeusu,
                                 @Path("imei") String imei, @Path("isrep") Boolean isrep);


    /**
     * The order travels in the body. reimp and isRep are two separate Boolean segments, filled in
     * that order after imei.
     */
    @POST("order/print/{nomeusu}/{imei}/{reimp}/{isrep}")
    Call<String> printOrder(@Body OrderRest orderRest, @Path("nomeusu") String nomeusu,
                            @Path("imei") String imei, @Path("reimp") Boolean reimp,
                            @Path("isrep") Boolean isRep);

}
