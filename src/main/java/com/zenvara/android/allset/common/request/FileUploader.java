/*
 * Uploads one file plus text fields as a multipart/form-data POST and hands the server's reply to
 * a LoginCallback on the main thread. sendAsync posts an UploadRunnable to the worker handler, and
 * that runnable calls send. send writes the body, reads the whole response as UTF-8 text and posts
 * a ResponseRunnable with it, or with null when an exception is caught. ResponseRunnable parses
 * that text with responseType and calls back, so responseType and callback are read from the main
 * thread.
 */
package com.zenvara.android.allset.common.request;

import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.IoUtils;
import com.letv.mobile.http.bean.CommonResponse;
import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public class FileUploader {
    private final String tag = "PostFileUploadRequest";
    private String fileFieldName;
    private String filePath;
    private String url;
    /**
     * Used by ResponseRunnable to parse the body; the constructor casts its Object argument to
     * this, so anything that is not a TypeReference fails there with ClassCastException.
     */
    TypeReference<CommonResponse<LetvHttpBaseModel>> responseType;
    /**
     * May be null; then no ResponseRunnable is posted and the result is dropped.
     */
    LoginCallback callback;
    private Map<String, String> params;

    public FileUploader(String url, String fileFieldName, String filePath,
            Map<String, String> params, Object responseType, LoginCallback callback) {
        super();
        this.url = url;
        this.params = params;
        this.fileFieldName = fileFieldName;
        this.filePath = filePath;
        this.callback = callback;
        this.responseType = (TypeReference<CommonResponse<LetvHttpBaseModel>>) responseType;
    }

    /**
     * Blocks on file and network I/O on the calling thread, which is why sendAsync runs it on the
     * worker handler.
     */
    final void send() {
        String attachmentName = fileFieldName;
        // Every upload names its file part file.jpg, whatever filePath is.
        String attachmentFileName = "file.jpg";
        String crlf = "\r\n";
        String twoHyphens = "--";
        // Each part opens with two hyphens and this boundary, and the closing line adds two more
        // hyphens after it, as multipart framing requires.
        String boundary = "*****";
        String responseText = null;
        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        FileInputStream fileInputStream = null;
        InputStream is = null;

        try
        {
            Log.e("fSnd","Starting Http File sendRequest to URL");

            // Open a HTTP connection to the URL
            conn = (HttpURLConnection) new URL(this.url).openConnection();
            // Allow Inputs
            conn.setDoInput(true);
            conn.setDoOutput(true);
            // Don't use a cached copy.
            conn.setUseCaches(false);
            // Use a post method.
            conn.setRequestMethod("POST");

            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            dos = new DataOutputStream(conn.getOutputStream());
            // params must not be null. Each field opens with a boundary line, and one more opens
            // the file part.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                dos.writeBytes(twoHyphens + boundary + crlf);
                dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + crlf);
                dos.writeBytes(crlf);
                // writeBytes sends one byte per char, its low eight bits, so keys and values are
                // expected to be in the Latin-1 range.
                dos.writeBytes(entry.getValue());
                dos.writeBytes(crlf);
            }

            dos.writeBytes(twoHyphens + boundary + crlf);
            dos.writeBytes("Content-Disposition: form-data; name=\"" + attachmentName + "\";filename=\"" + attachmentFileName + "\"" + crlf);
            dos.writeBytes(crlf);
            Log.e("fSnd","Headers are written");

            // create a buffer of maximum size
            fileInputStream = new FileInputStream(filePath);
            // The copy loop sizes each chunk from available(), at most 1024 bytes, and stops at
            // the first read that returns 0 or -1.
            int bytesAvailable = fileInputStream.available();
            int maxBufferSize = 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            // read file and write it into form...
            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0)
            {
                dos.write(buffer, 0, bytesRead);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }

            // The CRLF ends the file data, then the closing boundary line ends the body.
            dos.writeBytes(crlf);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + crlf);

            // close streams
            fileInputStream.close();
            dos.flush();
            // getResponseCode sends the request if it has not been sent yet and waits for the
            // status line.
            Log.e("fSnd","File Sent, Response: "+String.valueOf(conn.getResponseCode()));
            // For HTTP error statuses this throws IOException, so control goes to the catch below,
            // which reports the failure.
            is = conn.getInputStream();
            // retrieve the response from server
            int ch;
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            while ((ch = is.read()) != -1)
            {
                b.write(ch);
            }
            // Bytes are collected first and decoded once, so a multi-byte UTF-8 character is never
            // split.
            responseText = b.toString("UTF-8");
            Log.i("Response",responseText);

            dos.close();

            if (callback != null) {
                // Parsing and the callback run on the main thread, not on this one.
                Handlers.getMainHandler().post(new ResponseRunnable(this, responseText));
            }
        }
        catch (MalformedURLException ex)
        {
            Log.e("fSnd", "URL error: " + ex.getMessage(), ex);
            reportFailure();
        }

        catch (IOException ioe)
        {
            Log.e("fSnd", "IO error: " + ioe.getMessage(), ioe);
            reportFailure();
        }
        finally
        {
            // The streams and the connection are released whether the upload went through or not.
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(dos);
            IoUtils.closeQuietly(is);
            if (conn != null) conn.disconnect();
        }

    }

    /**
     * A null body makes ResponseRunnable report code 4 with an empty message.
     */
    private void reportFailure() {
        if (callback != null) {
            Handlers.getMainHandler().post(new ResponseRunnable(this, null));
        }
    }

    public void sendAsync() {
        // Returns at once; send runs later on the worker handler, and the callback, if there is
        // one, arrives later on the main handler.
        Handlers.getWorkerHandler().post(new UploadRunnable(this));
    }
}
