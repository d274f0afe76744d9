package com.syrotro.io.retrofit;

import com.syrotro.io.okhttp.persistentcookiejar.PersistentCookieJar;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The OkHttp clients of the io layer, sharing one persistent cookie jar: a fast client for API
 * calls and a file client with long timeouts for uploads and downloads.
 * <p>
 * With the system property {@code office.server} set (e.g. {@code http://127.0.0.1:8089}) every
 * request goes to that server instead of its own host, which is kept in the Host header; this
 * points the app at the local stand-in server. Without it requests go where the code says.
 */
public class BaseApiRetrofit {

    public static final String SERVER_PROPERTY = "office.server";

    private final PersistentCookieJar cookieJar = new PersistentCookieJar();
    private final OkHttpClient fastClient;
    private final OkHttpClient fileClient;

    public BaseApiRetrofit() {
        fastClient = baseBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        fileClient = baseBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .build();
    }

    private OkHttpClient.Builder baseBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cookieJar(cookieJar);
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target != null) {
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl url = request.url();
                HttpUrl redirected = url.newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                return chain.proceed(request.newBuilder().url(redirected)
                        .header("Host", url.host()).build());
            });
        }
        return builder;
    }

    public OkHttpClient getFastClient() {
        return fastClient;
    }

    public OkHttpClient getFileClient() {
        return fileClient;
    }

    public PersistentCookieJar getCookieJar() {
        return cookieJar;
    }

    public void clearCookieJar() {
        cookieJar.clear();
    }
}
