/*
 * Builds the REST client lazily and hands out one Retrofit proxy per service interface.
 * getInstance returns the single Rest. Its cookie jar is created along with it and given to the
 * HTTP client, so whatever CacheHelper is set on that jar serves that client's requests. The first
 * create call builds the client and Retrofit from the base URL read at that moment, so a later
 * change to the base URL property never reaches the Retrofit already built. Every service getter
 * goes through create, and parseError turns an error body into a ResponseMessage.
 */
package com.briritro.easyerp.data.api;

import com.briritro.easyerp.data.model.user.ResponseMessage;
import com.briritro.easyerp.data.services.GoodsOutNotesService;
import com.briritro.easyerp.data.services.ProductService;
import com.briritro.easyerp.data.services.StockService;
import com.briritro.easyerp.data.services.TransfersService;
import com.briritro.easyerp.data.services.IntegrationsService;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.utils.SessionCookieJar;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST client: one Retrofit on the server's base URL, its cookies kept by the
 * CacheHelper that the application hands in, and one instance per service interface.
 */
public final class Rest {

    /** The setting that names the server; by default the stand-in server on this machine. */
    public static final String BASE_URL_PROPERTY = "easyerp.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";

    private static Rest instance;

    /**
     * One Gson is shared by the converter and parseError, so error bodies are parsed with the same
     * settings as normal answers.
     */
    private final Gson gson = new Gson();
    private final SessionCookieJar cookieJar = new SessionCookieJar();
    /**
     * Proxy cache keyed by interface class, guarded by the lock that create holds.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();
    private Retrofit retrofit;

    private Rest() {
    }

    /**
     * Synchronized so that two threads calling at the same time still get the same Rest.
     */
    public static synchronized Rest getInstance() {
        if (instance == null) {
            instance = new Rest();
        }
        return instance;
    }

    /** Cookies are read from and written to this helper's store from now on. */
    public void setCookieManager(CacheHelper cacheHelper) {
        cookieJar.setCacheHelper(cacheHelper);
    }

    public String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /**
     * The unchecked cast holds because each entry is stored under the class its proxy was created
     * from.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> service) {
        Object created = services.get(service);
        if (created == null) {
            // The first call here also builds the Retrofit, and later interfaces reuse it.
            created = getRetrofit().create(service);
            services.put(service, created);
        }
        return (T) created;
    }

    public UserService getUserService() {
        return create(UserService.class);
    }

    public ProductService getProductService() {
        return create(ProductService.class);
    }

    public StockService getStockService() {
        return create(StockService.class);
    }

    public GoodsOutNotesService getGoodsOutNotesService() {
        return create(GoodsOutNotesService.class);
    }

    public TransfersService getTransfersService() {
        return create(TransfersService.class);
    }

    public IntegrationsService getIntegrationsService() {
        return create(IntegrationsService.class);
    }

    public com.briritro.easyerp.data.services.FilterService getFilterService() {
        return create(com.briritro.easyerp.data.services.FilterService.class);
    }

    /** The server's error answer; its error text, or null where the body holds none. */
    public ResponseMessage parseError(ResponseBody errorBody) {
        try {
            // string() reads the body and closes it, so it can be read only once; empty text makes
            // fromJson return null, which the next line handles.
            ResponseMessage message = gson.fromJson(errorBody.string(), ResponseMessage.class);
            return message != null ? message : new ResponseMessage();
        } catch (IOException | RuntimeException unreadable) {
            // A read IOException, a JSON syntax error or a null body all land here, so callers
            // always get a non-null ResponseMessage.
            return new ResponseMessage();
        }
    }

    private Retrofit getRetrofit() {
        // Only create calls this, while holding its lock, so the client and Retrofit are built
        // once per Rest.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(cookieJar)
                    .build();
            // The Gson converter parses bodies with the shared Gson, and the RxJava adapter lets
            // service methods return Observables.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
