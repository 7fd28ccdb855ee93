package com.ixsavel.tv.net;

import android.os.Handler;
import android.os.Looper;

import com.ixsavel.tv.R;
import com.ixsavel.tv.TvApplication;
import com.ixsavel.tv.callback.NetCallback;
import com.ixsavel.tv.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One GET request. It runs on a worker thread and hands every callback step to the main thread:
 * onStart, then onSuccess with the parsed answer or onFail with the network-error text, then
 * onFinish as the end of the request.
 * The system property tv.api.base (e.g. "http://127.0.0.1:8080") replaces the scheme and host of
 * every url; without it the code's own hosts are called.
 */
public class HttpTask implements Runnable {

    public static final String BASE_PROPERTY = "tv.api.base";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String url;
    private final Map<String, String> params;
    private final NetCallback callback;

    HttpTask(String url, Map<String, String> params, NetCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        mainHandler.post(callback::onStart);
        try {
            String body = fetch();
            Object result = callback.parseNetworkResponse(body);
            mainHandler.post(() -> {
                callback.onSuccess(result);
                callback.onFinish();
            });
        } catch (IOException e) {
            Logger.warn("HttpTask " + url + " failed: " + e);
            String error = TvApplication.getContext().getString(R.string.net_error);
            mainHandler.post(() -> {
                callback.onFail(error);
                callback.onFinish();
            });
        }
    }

    private String fetch() throws IOException {
        String base = System.getProperty(BASE_PROPERTY);
        StringBuilder address = new StringBuilder(base == null ? url : url.replaceFirst("^https?://[^/]+", base));
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            address.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address.toString()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("http status " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }
}
