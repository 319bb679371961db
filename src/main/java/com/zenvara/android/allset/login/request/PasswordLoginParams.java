/*
 * Parameters for a mobile-and-password login: the base parameters plus the mobile number and the
 * password's MD5 digest.
 */
package com.zenvara.android.allset.login.request;

import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.commonplayer.core.tools.Md5Util;
import com.letv.mobile.http.parameter.LetvBaseParameter;

public class PasswordLoginParams extends RequestParams {
    private final String mobile;
    private final String password;

    public PasswordLoginParams(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        put("mobile", mobile);
        // The password is put as its MD5 digest rather than as entered; the mobile is put
        // unchanged.
        put("password", Md5Util.md5(password));
        return this;
    }
}
