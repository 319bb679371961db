package com.letv.mobile.http.bean;

/**
 * Response envelope: status "1" is success; otherwise errorCode holds the text for the user.
 */
public class LetvBaseBean<T> {
    private String status;
    private String token;
    private String errorCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
