/*
 * Envelope whose data is a single T, on top of LetvBaseBean's status, token and errorCode fields.
 */
package com.letv.mobile.http.bean;

public class CommonResponse<T> extends LetvBaseBean<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
