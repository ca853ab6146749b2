/*
 * Holds a third Retrofit singleton, this one without a logging interceptor and with 30-second
 * connect and write timeouts. It is built once in the static initializer of SingletonHolder, the
 * first time getInstance runs. Its base URL comes from cooraft.base.url, falling back to BASE_URL.
 */
package com.camera.ai.cute.cooraft.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HostHttpHelper {

    public static final String BASE_URL = "https://papi.stylar.ai/";
    private static final String TAG = "MyHttpHelper---";
    private Retrofit retrofit;
    private static final int DEFAULT_TIMEOUT = 30;

    private HostHttpHelper()
    {
        try
        {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            // The write timeout reuses DEFAULT_TIMEOUT, giving 30 seconds. Reads keep OkHttp's
            // 10-second default.
            builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            // If the overriding property lacks a trailing slash, Retrofit throws here.
            retrofit = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(System.getProperty("cooraft.base.url", BASE_URL)).build();

        } catch (Exception e)
        {
        }
    }

    public static class SingletonHolder
    {
        private static final HostHttpHelper INSTANCE = new HostHttpHelper();

        private SingletonHolder() {}
    }

    /**
     * 静态内部类单例
     */
    public static HostHttpHelper getInstance()
    {
        return HostHttpHelper.SingletonHolder.INSTANCE;
    }

    public  Retrofit getRetrofit(){
        // Null means construction failed, so callers must test for it before calling create.
        return retrofit!=null?retrofit:null;
    }

}
