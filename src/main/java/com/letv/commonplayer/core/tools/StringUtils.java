/*
 * Null-tolerant string checks. isEmpty and isBlank return true for null, and isMobile and isEmail
 * return false for null instead of throwing.
 */
package com.letv.commonplayer.core.tools;

import java.util.regex.Pattern;

public final class StringUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * True for null and "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, "" and whitespace only.
     */
    public static boolean isBlank(String str) {
        // trim drops every char up to the space code, so "\t\n" counts as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}
