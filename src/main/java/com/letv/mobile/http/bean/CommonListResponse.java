/*
 * Envelope for responses whose data is a list of T, added to the status, token and errorCode
 * fields of LetvBaseBean.
 */
package com.letv.mobile.http.bean;

import java.util.List;

public class CommonListResponse<T> extends LetvBaseBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
