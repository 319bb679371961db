/*
 * Parameters for the SMS code request: the base parameters plus mobile and a type string, which
 * RegisterHandler passes as "register" and PasswordResetHandler as "password".
 */
package com.zenvara.android.allset.login.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class LoginParams extends RequestParams {
    private final String mobile;
    private final String type;

    public LoginParams(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

    @Override
    public LetvBaseParameter combineParams() {
        // Base parameters go in first, then the two fields; returning this lets the result go
        // straight to execute.
        super.combineParams();
        put("mobile", mobile);
        put("type", type);
        return this;
    }
}
