package com.letv.mobile.http.builder;

import com.letv.mobile.http.parameter.LetvBaseParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A path plus its parameters. The default sends them as a GET query; FLAG_POST_FORM sends them as
 * a POST form body.
 */
public abstract class LetvHttpBaseUrlBuilder {
    public static final int FLAG_POST_FORM = 8193;

    private final String path;
    private final LetvBaseParameter params;
    private final int flag;

    public LetvHttpBaseUrlBuilder(String path, LetvBaseParameter params, int flag) {
        this.path = path;
        this.params = params;
        this.flag = flag;
    }

    protected abstract String getDomain();

    /**
     * Domain and path, without the query.
     */
    public String buildBaseUrl() {
        return getDomain() + path;
    }

    public String buildUrl() {
        return buildBaseUrl() + "?" + buildQuery();
    }

    /**
     * name=value pairs joined by "&", URL-encoded as UTF-8.
     */
    public String buildQuery() {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (query.length() > 0) {
                        query.append('&');
                    }
                    query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return query.toString();
    }

    public boolean isPost() {
        return flag == FLAG_POST_FORM;
    }
}
