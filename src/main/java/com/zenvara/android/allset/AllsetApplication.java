/*
 * The application object stores itself in a static field at creation, then starts the analytics,
 * context, shared preference, network, time sync, HTTP, image cache and push libraries in one
 * pass. Other classes reach it through getInstance and read or set its active and visible flags
 * and its current activity. Push is resumed or stopped according to the saved SETTING_PUSH_STATUS
 * preference, which the settings screen writes.
 */
package com.zenvara.android.allset;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

import com.zenvara.android.allset.config.AppConfig;
import com.letv.commonplayer.core.tools.NetworkUtils;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.mobile.http.HttpGlobalConfig;
import com.letv.commonplayer.core.time.SyncManager;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class AllsetApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static AllsetApplication instance;
    private boolean active;
    /**
     * Starts true, and the drawer activity sets it back to true in its onDestroy.
     */
    private boolean visible = true;
    /**
     * Not assigned anywhere in this class, so getCurrentActivity returns null until other code
     * sets this package-visible field.
     */
    Activity currentActivity;
    /**
     * Built with this application as its argument and registered as the last step of initSdks.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);


    public static AllsetApplication getInstance() {
        return instance;
    }


    private void initSdks() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.reportError(this, "test report error");

        // AppContext and SharedPreferenceUtils are set up first because the image cache init and
        // the push preference read further down depend on them.
        AppContext.init(this);
        SharedPreferenceUtils.init(this, getApplicationInfo().packageName);
        NetworkUtils.registerReceiver();

        SyncManager.init();
        SyncManager.startResync();
        HttpGlobalConfig.init(AppConfig.getDynamicDomain(), AppConfig.getStaticDomain(), AppConfig.getReportDomain(),
                null, null, false, AppConfig.isHttpDebug(), AppConfig.isNeedHttpCache());

        /* 图片 */
        ImageCacheManager.getInstance().init(AppContext.getContext());

        /* 推送 */
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The default of true means push is resumed when the preference has never been written.
        if (SharedPreferenceUtils.getBoolean("SETTING_PUSH_STATUS", true)) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }

        MobclickAgent.setDebugMode(true);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    public void setActive(boolean active) {
        this.active = active;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isVisible() {
        return visible;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before initSdks so that code run during initialization can already call
        // getInstance.
        instance = this;
        initSdks();
    }
}
