/*
 * Runs on the main thread and turns an upload's raw response text into one callback. It parses the
 * text with the uploader's responseType, then reports code 0 for status "1" or 4 otherwise,
 * passing the error code as both message and error code together with the parsed response.
 */
package com.zenvara.android.allset.common.request;

import com.alibaba.fastjson.JSON;
import com.letv.mobile.http.bean.CommonResponse;

class ResponseRunnable implements Runnable {
    final FileUploader uploader;
    final String responseBody;

    ResponseRunnable(FileUploader uploader, String responseBody) {
        this.uploader = uploader;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        // uploader.callback is used without a null check; FileUploader posts this runnable only
        // when callback is not null.
        CommonResponse response = JSON.parseObject(responseBody, uploader.responseType);
        int code = 0;

        // No body: the upload failed.
        if (response == null) {
            uploader.callback.callback(4, "", "", null);
            return;
        }

        // Status "1" maps to code 0; anything else maps to 4. A null status throws here.
        if (response.getStatus().equals("1")) {
            code = 0;
        } else {
            code = 4;
        }

        String errorString = response.getErrorCode();

        uploader.callback.callback(code, errorString, errorString, response);
        }
    }
