/*
 * Holds app-wide settings read once from the AppConfig.json asset. The static getters go through a
 * lazily created singleton whose constructor calls load. The asset is therefore read on the first
 * getter call, which needs the application instance to exist already.
 */
package com.zenvara.android.allset.config;

import android.content.Context;
import android.content.res.AssetManager;

import com.zenvara.android.allset.AllsetApplication;
import com.letv.commonplayer.core.tools.IoUtils;
import com.letv.commonplayer.core.tools.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {
    private String dynamicDomain;
    private String staticDomain;
    private String reportDomain;
    private String vendor = "letv";
    private String platform = "android";
    private boolean httpDebug;
    private boolean needHttpCache;
    private final String emptyText = "";
    private final String emptyUrl = "";

    private static AppConfig instance;

    private AppConfig() {
        this.load();
    }

    public static String getDynamicDomain() {
        return AppConfig.getInstance().dynamicDomain;
    }

    public static String getStaticDomain() {
        return AppConfig.getInstance().staticDomain;
    }

    public static String getReportDomain() {
        return AppConfig.getInstance().reportDomain;
    }

    public static boolean isHttpDebug() {
        return AppConfig.getInstance().httpDebug;
    }

    public static boolean isNeedHttpCache() {
        return AppConfig.getInstance().needHttpCache;
    }

    /**
     * synchronized keeps two threads from each building an instance and reading the asset twice.
     */
    private static synchronized AppConfig getInstance() {
        if (AppConfig.instance == null) {
            AppConfig.instance = new AppConfig();
        }
        return AppConfig.instance;
    }

    // Reads AppConfig.json from the assets and takes the settings from it.
    public void load() {
        String json = null;

        Context context = AllsetApplication.getInstance();
        AssetManager assetManager = context.getAssets();
        InputStream srcIn = null;
        ByteArrayOutputStream bytes = null;

        try {
            srcIn = assetManager.open("AppConfig.json");
            bytes = new ByteArrayOutputStream();

            int nextByte = -1;
            while ((nextByte = srcIn.read()) != -1) {
                bytes.write(nextByte);
            }

            // Decodes the collected bytes with the platform's default charset.
            json = bytes.toString();

            bytes.close();

            srcIn.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes again in finally for the case where an exception skipped the explicit closes
            // above.
            IoUtils.closeQuietly(bytes);
            IoUtils.closeQuietly(srcIn);
        }

        try {
            // If the asset could not be read or was empty, every setting keeps its default: null
            // domains and false flags.
            if (!StringUtils.isEmpty(json)) {
                JSONObject obj = new JSONObject(json);
                // getString and getBoolean throw on a missing or mistyped key, so keys are read in
                // this order and any after the failing one keep their defaults.
                dynamicDomain = obj.getString("dynamicDomain");
                staticDomain = obj.getString("staticDomain");
                reportDomain = obj.getString("reportDomain");
                httpDebug = obj.getBoolean("isHttpDebug");
                needHttpCache = obj.getBoolean("isNeedHttpCache");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
