/*
 * Runs a request off the main thread and reports the outcome on it. execute gets a URL builder
 * from the subclass, and a shared pool loads the body with HttpURLConnection. The subclass then
 * parses the body, and the bean is posted to the main looper, where the callback runs unless the
 * request was canceled. canceled is volatile because cancel may be called from any thread while
 * the main thread reads it. It is checked only at delivery, so a canceled request still finishes
 * its network call.
 */
package com.letv.mobile.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.letv.mobile.async.TaskCallBack;
import com.letv.mobile.http.HttpGlobalConfig;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.letv.mobile.http.builder.LetvHttpBaseUrlBuilder;
import com.letv.mobile.http.parameter.LetvBaseParameter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One request on the dynamic domain. execute runs the HTTP call on a worker thread; the callback
 * runs on the main thread with code 0 when the response status is "1", CODE_SERVER_ERROR with the
 * server's errorCode text otherwise, and CODE_NETWORK_ERROR with an empty message when the call or
 * the parse fails. After cancel() no callback runs.
 */
public abstract class LetvHttpDynamicRequest<T> {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_SERVER_ERROR = 1;
    public static final int CODE_NETWORK_ERROR = 2;

    private static final String TAG = "LetvHttpDynamicRequest";
    /**
     * Shared by every request, so at most two loads run at once and the rest wait in the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * Bound to the main looper, so each DeliverTask, and with it every callback, runs on the main
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final TaskCallBack callBack;
    private volatile boolean canceled;

    public LetvHttpDynamicRequest(Context context, TaskCallBack callBack) {
        this.callBack = callBack;
    }

    public abstract LetvHttpBaseUrlBuilder getRequestUrl(LetvBaseParameter params);

    protected abstract LetvBaseBean<T> parse(String body) throws Exception;

    public void execute(LetvBaseParameter params) {
        // getRequestUrl, and any parameter work inside it, runs on the caller's thread; only load
        // and parse run on the pool.
        executor.execute(new RequestTask(getRequestUrl(params)));
    }

    public void cancel() {
        // Only delivery reads this flag, so an in-flight load and parse still run to the end; only
        // the callback is dropped.
        canceled = true;
    }

    private String load(LetvHttpBaseUrlBuilder builder) throws Exception {
        // For POST the parameters go in the body, so the URL has no query. For GET, buildUrl
        // always appends "?", so with no parameters the URL ends in a bare "?".
        String url = builder.isPost() ? builder.buildBaseUrl() : builder.buildUrl();
        if (HttpGlobalConfig.isHttpDebug()) {
            Log.d(TAG, (builder.isPost() ? "POST " : "GET ") + builder.buildUrl());
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 10 s to connect and 10 s per read. A timeout throws, and RequestTask turns that into
            // CODE_NETWORK_ERROR.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setUseCaches(HttpGlobalConfig.isNeedHttpCache());
            if (builder.isPost()) {
                byte[] body = builder.buildQuery().getBytes("UTF-8");
                // The method and output mode must be set before getOutputStream, which starts
                // sending the request.
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            }
            // getInputStream throws for HTTP status 400 and above, so those responses also end as
            // CODE_NETWORK_ERROR instead of being parsed.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            in.close();
            // Decoded as UTF-8 whatever charset the response headers declare.
            String text = bytes.toString("UTF-8");
            if (HttpGlobalConfig.isHttpDebug()) {
                Log.d(TAG, text);
            }
            return text;
        } finally {
            // Runs on success and on any exception, so the connection is released either way.
            conn.disconnect();
        }
    }

    private final class RequestTask implements Runnable {
        private final LetvHttpBaseUrlBuilder builder;

        RequestTask(LetvHttpBaseUrlBuilder builder) {
            this.builder = builder;
        }

        @Override
        public void run() {
            // Stays null when load or parse throws, and also when parse returns null. DeliverTask
            // treats null as a network error.
            LetvBaseBean<T> bean = null;
            try {
                bean = parse(load(builder));
            } catch (Exception e) {
                Log.e(TAG, "request failed: " + e);
            }
            // Posted on failure too, so unless the request is canceled the callback always hears
            // back.
            mainHandler.post(new DeliverTask(bean));
        }
    }

    private final class DeliverTask implements Runnable {
        private final LetvBaseBean<T> bean;

        DeliverTask(LetvBaseBean<T> bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            // Checked at delivery time on the main thread, so a cancel that lands before this task
            // runs still suppresses the callback.
            if (canceled || callBack == null) {
                return;
            }
            if (bean == null) {
                // msg and errorCode are empty strings here, not null.
                callBack.callback(CODE_NETWORK_ERROR, "", "", null);
            } else if ("1".equals(bean.getStatus())) {
                // The whole bean goes out as data. Callers cast it to their response type to read
                // the payload.
                callBack.callback(CODE_SUCCESS, null, null, bean);
            } else {
                // The server's errorCode text serves as both the message and the error code.
                callBack.callback(CODE_SERVER_ERROR, bean.getErrorCode(), bean.getErrorCode(), bean);
            }
        }
    }
}
