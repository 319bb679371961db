/*
 * Parameters for registration: the base parameters plus mobile, the password's MD5 digest and the
 * SMS code.
 */
package com.zenvara.android.allset.login.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.commonplayer.core.tools.Md5Util;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class RegisterParams extends RequestParams {
    private final String mobile;
    private final String password;
    private final String code;

    public RegisterParams(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        put("mobile", mobile);
        // The password is put as its MD5 digest; mobile and code go in unchanged.
        put("password", Md5Util.md5(password));
        put("code", code);
        return this;
    }
}
