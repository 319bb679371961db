/*
 * Syncs a ServerClock from the HTTP Date header of the dynamic domain. requestTime posts an
 * HttpFetchTask to the worker handler, which runs fetchTime and then deliver, keeping the network
 * call off the caller's thread. fetchTime times the request with elapsed realtime, drops answers
 * slower than 5000 ms, and otherwise stores the header time shifted by half the round trip with
 * the local reading it pairs with. Any failure leaves the clock untouched, and the callback then
 * gets whatever state it already had.
 */
package com.letv.commonplayer.core.time;

import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.IoUtils;
import com.letv.mobile.http.HttpGlobalConfig;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTimeSource extends BaseTimeSource {
    @Override
    public void requestTime(TimeCallback callback) {
        Handlers.getWorkerHandler().post(new HttpFetchTask(this, callback));
    }

    final void fetchTime() {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(getServerUrl());
            long requestStart = ServerClock.elapsedRealtime();
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);

            conn.setDoInput(true);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Connection", "Close");
            conn.setRequestProperty("Content-Type", "text/html");
            conn.setRequestProperty("Accept-Charset", "utf-8");
            conn.setRequestProperty("contentType", "utf-8");

            inputStream = conn.getInputStream();

            // Read after getInputStream returns, so the round trip covers connecting and receiving
            // the headers.
            long localElapsed = ServerClock.elapsedRealtime();
            long date = -1;
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Only a 200 response is used; a missing or unparseable Date header leaves date at
                // -1 and the clock unchanged.
                date = conn.getHeaderFieldDate("Date", -1);
            }

            long responseTime = localElapsed - requestStart;
            // Slow replies are dropped because half of a long round trip is a poor estimate of
            // when the server stamped the header.
            if (responseTime > 5000) {
                return;
            }

            if (date != -1) {
                // compensate for half of the round trip
                getClock().setServerTime(date + responseTime / 2);
                // Example: Date 1000000 with a 400 ms round trip stores 1000200, paired with the
                // elapsed reading when the response arrived.
                getClock().setSyncElapsed(localElapsed);
            }

        } catch (Exception e) {
            // Errors are only printed; HttpFetchTask still calls deliver afterwards.
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The backend's dynamic domain (HttpGlobalConfig.init), whose responses carry a Date header.
     */
    public String getServerUrl() {
        return HttpGlobalConfig.getDynamicDomain();
    }
}
