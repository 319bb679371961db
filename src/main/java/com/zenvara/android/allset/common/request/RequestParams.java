/*
 * Adds the session token to every request's parameters.
 */
package com.zenvara.android.allset.common.request;

import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.mobile.http.parameter.LetvBaseParameter;

/**
 * The parameters every request carries: the session token.
 */
public class RequestParams extends LetvBaseParameter {

    @Override
    public LetvBaseParameter combineParams() {
        super.combineParams();
        // The token is read each time combineParams runs, and HashMap.put replaces a token entry
        // that is already there.
        put("token", SessionManager.getToken());
        return this;
    }
}
