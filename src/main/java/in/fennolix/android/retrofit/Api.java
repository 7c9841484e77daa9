/*
 * Each getClient call builds a fresh OkHttp client and Retrofit instance bound to one token, so
 * after the token changes a caller needs a new client. Callers create their service interface from
 * the Retrofit it returns.
 */
package in.fennolix.android.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for the shop backend. Every request carries
 * "Authorization: Bearer <token>"; a guest's null token goes out as "Bearer null".
 */
public class Api {

    /**
     * The backend's base URL, ending in a slash. Set by the system property "shop.base_url".
     */
    public static String baseUrl() {
        // Falls back to the built-in default when the property is unset.
        return System.getProperty("shop.base_url", "https://shop.example/admin/api/");
    }

    /**
     * The scalars converter comes first so String results stay plain text; every other type falls
     * through to Gson.
     */
    public Retrofit getClient(final String token) {
        // 30-second connect and read limits. A slower server ends in onFailure of the caller's
        // Callback.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // Runs for every request sent through this client and adds the header
                        // after the service interface has built the request.
                        Request request = chain.request().newBuilder()
                                .addHeader("Authorization", "Bearer " + token)
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();

        // Retrofit's builder rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                .build();
    }
}
