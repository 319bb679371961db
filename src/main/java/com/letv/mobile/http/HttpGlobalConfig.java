/*
 * Static holder for HTTP settings. Until init runs, the getters return Java defaults: null for the
 * domain and false for both flags.
 */
package com.letv.mobile.http;

/**
 * Domains and flags of the HTTP layer, set once at application start.
 */
public final class HttpGlobalConfig {
    private static String dynamicDomain;
    private static boolean httpDebug;
    private static boolean needHttpCache;

    public static void init(String dynamicDomain, String staticDomain, String reportDomain,
            String[] dynamicLoopingIps, String[] staticLoopingIps, boolean needIpLooping,
            boolean httpDebug, boolean needHttpCache) {
        HttpGlobalConfig.dynamicDomain = dynamicDomain;
        HttpGlobalConfig.httpDebug = httpDebug;
        HttpGlobalConfig.needHttpCache = needHttpCache;
    }

    /**
     * Read by DynamicUrlBuilder as the prefix of every path, which is appended directly with no
     * separator added.
     */
    public static String getDynamicDomain() {
        return dynamicDomain;
    }

    /**
     * When true, requests log their URL and the response body at debug level.
     */
    public static boolean isHttpDebug() {
        return httpDebug;
    }

    /**
     * Passed to HttpURLConnection.setUseCaches for each request.
     */
    public static boolean isNeedHttpCache() {
        return needHttpCache;
    }
}
