/*
 * Fourth Retrofit singleton, with a long 120-second write timeout, logging, connection retries and
 * a 30-second connect timeout. SingletonHolder's static initializer builds it on the first
 * getInstance call. Its base URL honours the shared cooraft.base.url override before falling back
 * to BASE_URL.
 */
package com.camera.ai.cute.cooraft.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PayHttpHelper {
    public static final String BASE_URL = "https://papi.stylar.ai/";
    private static final String TAG = "MyHttpHelper---";
    private Retrofit retrofit;
    /**
     * Governs only the connect phase. Writes get 120 seconds and reads keep OkHttp's 10-second
     * default.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private PayHttpHelper()
    {
        try
        {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.addInterceptor(new HttpLoggingInterceptor());
            builder.retryOnConnectionFailure(true);
            // 120 seconds is twice the 60 used by two of the other helpers and four times the 30
            // of the third.
            builder.writeTimeout(120, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            // Retrofit checks the base URL here. A value without a trailing slash throws and ends
            // in the catch.
            retrofit = new Retrofit.Builder().client(client).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).baseUrl(System.getProperty("cooraft.base.url", BASE_URL)).build();
        } catch (Exception e)
        {
            // The stack trace is printed, and getRetrofit will then return null.
            e.printStackTrace();
        }
    }

    public static class SingletonHolder
    {
        private static final PayHttpHelper INSTANCE = new PayHttpHelper();

        private SingletonHolder() {}
    }

    /**
     * 静态内部类单例
     */
    public static PayHttpHelper getInstance()
    {
        return PayHttpHelper.SingletonHolder.INSTANCE;
    }

    public  Retrofit getRetrofit(){
        // Callers must treat a null result as a failed build before creating services.
        return retrofit!=null?retrofit:null;
    }
}
