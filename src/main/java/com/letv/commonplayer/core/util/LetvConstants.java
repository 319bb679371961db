/*
 * Both fields are implicitly static final, fixed to the date when the interface is first
 * initialised.
 */
package com.letv.commonplayer.core.util;

public interface LetvConstants {

    String dateStamp = DateFormatter.formatNow("yyyyMMdd");
    String bannerLine = "**********LETV_MOBILE_LEADING" + DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss")
            + "**********";
}
