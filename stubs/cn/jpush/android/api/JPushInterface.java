// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface): no push server; it keeps
// the push on/off state and the alias, and answers alias calls on the main thread with code 0.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Keeps the push on/off flag, init flag and alias in static fields, with no push server behind
 * them.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean initialized;
    private static boolean pushStopped;
    private static String alias;

    /**
     * The flag is ignored, unlike the JPush SDK, which switches its logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    /** The on/off state set by resumePush/stopPush (for tests). */
    public static boolean isPushStopped(Context context) {
        return pushStopped;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The alias last set through setAliasAndTags (for tests). */
    public static String getAlias() {
        return alias;
    }

    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> tags,
            final TagAliasCallback callback) {
        alias = newAlias;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    // Always reports code 0, unlike the JPush SDK, which can report server error
                    // codes.
                    callback.gotResult(0, newAlias, tags);
                }
            }
        });
    }
}
