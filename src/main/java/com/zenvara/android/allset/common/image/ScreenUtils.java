/*
 * Screen and text measuring helpers. Screen size comes from the default display, reached through
 * the application instance. The dp and px conversions use the system display density, and
 * inflateLayout wraps LayoutInflater.
 */
package com.zenvara.android.allset.common.image;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zenvara.android.allset.AllsetApplication;

public class ScreenUtils {

    public static int getScreenWidth() {
        Application app = AllsetApplication.getInstance();
        Context ctx = app.getApplicationContext();
        WindowManager windowMgr = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowMgr.getDefaultDisplay();

        return display.getWidth();
    }

    /**
     * Adding 0.5 before the cast rounds to nearest instead of truncating; at density 2.0, 10.3dp
     * gives 20.6 + 0.5, so 21px.
     */
    public static int dpToPx(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Same rounding the other way: 21px at density 2.0 gives 10.5 + 0.5, so 11dp.
     */
    public static int pxToDp(int px) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * 计算某一字符串在设定的字体、字大小下的显示宽度 TODO validate
     */
    public static int measureTextWidth(String str, float textSizeInPx, Typeface typeface) {
        int flag = Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG;

        // Anti-alias; Linear text
        Paint p = new Paint(flag);
        p.setStyle(Paint.Style.FILL);
        p.setTextAlign(Paint.Align.CENTER);

        p.setTextSize(textSizeInPx);
        p.setTypeface(typeface);
        Rect r = new Rect();

        // Measures the tight bounding box of the glyphs, which can be narrower than the advance
        // width; str must not be null.
        p.getTextBounds(str, 0, str.length(), r);
        return r.width();
    }

    public static View inflateLayout(Context context, int resId, ViewGroup root) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // When root is not null, the inflated view is attached to it and root, not the new view,
        // is returned.
        return inflater.inflate(resId, root);
    }

    public static int getScreenHeight() {
        Application app = AllsetApplication.getInstance();
        Context ctx = app.getApplicationContext();
        WindowManager windowMgr = (WindowManager) ctx
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowMgr.getDefaultDisplay();

        return display.getHeight();

    }
}
