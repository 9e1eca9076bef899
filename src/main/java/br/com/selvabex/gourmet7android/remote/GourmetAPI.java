package br.com.selvabex.gourmet7android.remote;

import br.com.selvabex.gourmet7android.util.Constants;

import com.google.gson.GsonBuilder;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Retrofit client of the restaurant's server at Constants.BASE_URL. It is built again when that
 * address changes, so every call goes to the address of the saved settings; it is built on the
 * first getAPI(), so an illegal address fails where the callers catch the errors of a call.
 */
public class GourmetAPI {
    private static GourmetAPI instance;
    private final String baseUrl;
    private IGourmetAPI api;

    private GourmetAPI(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static synchronized GourmetAPI getInstance() {
        if (instance == null || !instance.baseUrl.equals(Constants.BASE_URL)) {
            instance = new GourmetAPI(Constants.BASE_URL);
        }
        return instance;
    }

    public synchronized IGourmetAPI getAPI() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(
                            new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()))
                    .build()
                    .create(IGourmetAPI.class);
        }
        return api;
    }
}
