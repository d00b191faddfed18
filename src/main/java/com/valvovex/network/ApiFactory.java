package com.valvovex.network;

import android.content.Context;
import android.preference.PreferenceManager;

import com.valvovex.LauncherApplication;
import com.valvovex.R;
import com.valvovex.server.ApiConverterFactory;
import com.valvovex.server.UserApi;
import com.valvovex.weather.WeatherApi;

import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services. The app's server is at api_base_url and the weather service at
 * weather_base_url: string resources, each overridden by a default SharedPreferences string of
 * the same name. Requests to the app's server carry the application user's token.
 */
public class ApiFactory {

    private static Retrofit retrofit;
    private static Retrofit weatherRetrofit;

    /**
     * WeatherApi gets its own Retrofit without the token interceptor; every other service shares
     * one Retrofit for the app's server. Each is built on first use, so a changed address in the
     * preferences takes effect only after reset().
     */
    public static synchronized <T> T create(Class<T> service) {
        if (service == WeatherApi.class) {
            if (weatherRetrofit == null) {
                weatherRetrofit = build(getSetting("weather_base_url", R.string.weather_base_url), false);
            }
            return weatherRetrofit.create(service);
        }
        if (retrofit == null) {
            retrofit = build(getBaseUrl(), true);
        }
        return retrofit.create(service);
    }

    /**
     * The next create() builds the services again, from the addresses set then.
     */
    public static synchronized void reset() {
        retrofit = null;
        weatherRetrofit = null;
    }

    /**
     * Ends with "/".
     */
    public static String getBaseUrl() {
        return getSetting("api_base_url", R.string.api_base_url);
    }

    /**
     * "cn" for simplified Chinese, "tw" for traditional Chinese, "en" for other languages.
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        if (!"zh".equals(locale.getLanguage())) {
            return "en";
        }
        String country = locale.getCountry();
        // Hong Kong and Macau count as traditional: zh_HK gives "tw", zh_SG or plain zh gives
        // "cn".
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country) ? "tw" : "cn";
    }

    private static String getSetting(String key, int defaultValue) {
        Context context = LauncherApplication.getInstance();
        // A preference of the same key wins; the string resource is used only while that key is
        // absent.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(key, context.getString(defaultValue));
    }

    private static Retrofit build(String baseUrl, boolean signIn) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (signIn) {
            // The user is read on each request, so signing in or out needs no rebuild. Without a
            // user or token the request goes out unchanged.
            client.addInterceptor(chain -> {
                Request request = chain.request();
                UserApi.User user = LauncherApplication.getInstance().getCurrentUser();
                if (user != null && user.token != null) {
                    request = request.newBuilder().header("Authorization", user.token).build();
                }
                return chain.proceed(request);
            });
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(ApiConverterFactory.createConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
