package com.zenvara.android.allset;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.zenvara.android.allset.config.AppConfig;
import com.letv.commonplayer.core.tools.k;
import com.letv.commonplayer.core.tools.n;
import com.letv.mobile.http.HttpGlobalConfig;

/**
 * Process-wide singleton. getInstance() returns null until onCreate has run.
 */
public class AllsetApplication extends Application {
    private static AllsetApplication instance;
    private boolean active;
    /**
     * visible starts true and active starts false; in this class both change only through their
     * setters.
     */
    private boolean visible = true;
    Activity currentActivity;
    /**
     * Registered at the end of initSdks, after every SDK call above it.
     */
    Application.ActivityLifecycleCallbacks lifecycleCallbacks = new AppLifecycleCallbacks(this);


    public static AllsetApplication getInstance() {
        return instance;
    }


    private void initSdks() {
        com.c.a.b_2.a(this, com.c.a.c.E_UM_NORMAL);
        com.c.a.b_2.a(this, "test report error");

        com.letv.commonplayer.core.d.e.a(this);
        n.a(this, getApplicationInfo().packageName);
        k.a();

        com.letv.commonplayer.core.c.k.a();
        com.letv.commonplayer.core.c.k.b();
        HttpGlobalConfig.init(AppConfig.getDynamicDomain(), AppConfig.getStaticDomain(), AppConfig.getReportDomain(),
                null, null, false, AppConfig.isHttpDebug(), AppConfig.isNeedHttpCache());

        /* 图片 */
        com.letv.commonplayer.core.imagecache.b_2.a().a(com.letv.commonplayer.core.d.e.a());

        /* 推送 */
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // SETTING_PUSH_STATUS defaults to true; SettingActivity and its push listeners read and
        // write the same key.
        if (n.a("SETTING_PUSH_STATUS", true)) {
            JPushInterface.resumePush(this);
        } else {
            JPushInterface.stopPush(this);
        }

        com.c.a.b_2.a(true);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    public void setActive(boolean visible) {
        this.active = visible;
    }

    public void setVisible(boolean foreground) {
        this.visible = foreground;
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
        // Assigned before initSdks so that getInstance() is already non-null during SDK setup.
        instance = this;
        initSdks();
    }
}
