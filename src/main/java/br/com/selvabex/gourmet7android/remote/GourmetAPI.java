package br.com.selvabex.gourmet7android.remote;

import br.com.selvabex.gourmet7android.util.Constants;

import com.google.gson.GsonBuilder;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Retrofit client of the restaurant's server at Constants.BASE_URL. It is built again when that
 * address changes, so every call goes to the address of the saved settings.
 */
public class GourmetAPI {
    private static GourmetAPI instance;
    private final String baseUrl;
    private final IGourmetAPI api;

    private GourmetAPI(String baseUrl) {
        this.baseUrl = baseUrl;
        api = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create()))
                .build()
                .create(IGourmetAPI.class);
    }

    public static synchronized GourmetAPI getInstance() {
        if (instance == null || !instance.baseUrl.equals(Constants.BASE_URL)) {
            instance = new GourmetAPI(Constants.BASE_URL);
        }
        return instance;
    }

    public IGourmetAPI getAPI() {
        return api;
    }
}
