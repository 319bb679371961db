/*
 * A fresh SimpleDateFormat per call avoids sharing that class, which is not thread-safe; uses the
 * default locale.
 */
package com.letv.commonplayer.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatter {
    public static String formatNow(final String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(new Date());
    }
}
