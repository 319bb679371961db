/*
 * URL builder that reads its domain from HttpGlobalConfig each time a URL is built, so init must
 * run before the first build.
 */
package com.letv.mobile.http.builder;

import com.letv.mobile.http.HttpGlobalConfig;
import com.letv.mobile.http.parameter.LetvBaseParameter;

/**
 * A path on the dynamic domain (HttpGlobalConfig.init). Paths have no leading "/".
 */
public class DynamicUrlBuilder extends LetvHttpBaseUrlBuilder {

    public DynamicUrlBuilder(String path, LetvBaseParameter params) {
        // Flag 0 is not FLAG_POST_FORM, so the request is a GET with the parameters in the query
        // string.
        this(path, params, 0);
    }

    public DynamicUrlBuilder(String path, LetvBaseParameter params, int flag) {
        super(path, params, flag);
    }

    @Override
    protected String getDomain() {
        return HttpGlobalConfig.getDynamicDomain();
    }
}
