/*
 * Settings screen with a custom action bar, a push notification row, a clear cache row and a
 * login/logout row. The pushEnabled flag, the toggle and the logout label are package-visible so
 * the separate listener classes can read and change them. onCreate loads pushEnabled from the
 * SETTING_PUSH_STATUS preference and wires the listeners. onResume redraws the toggle and the
 * login label from that flag and from the session state.
 */
package com.zenvara.android.allset;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.zcw.togglebutton.ToggleButton;

public class SettingActivity extends Activity {
    private RelativeLayout notificationContainer;
    private RelativeLayout clearCacheContainer;
    private TextView rightNavView;
    private TextView titleView;
    private TextView backView;

    private TextView clearCacheArrow;
    TextView logoutButton;

    /**
     * Defaults to true when the preference is unset, the same default the application uses at
     * startup.
     */
    boolean pushEnabled;
    ToggleButton notificationToggle;

    private void initActionBar() {
        titleView = (TextView) findViewById(R.id.custom_actionbar_title_tv);
        Typeface titleFont = Typeface.createFromAsset(getAssets(), "customfonts/titlefont.ttf");
        titleView.setTypeface(titleFont);
        titleView.setText("Setting");

        backView = (TextView) findViewById(R.id.leftNavigationTV);
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "customfonts/iconfont.ttf");
        backView.setTypeface(iconFont);
        backView.setText(getResources().getString(R.string.back));
        backView.setOnClickListener(new BackClickListener(this));

        rightNavView = (TextView) findViewById(R.id.rightNavigationTV);
        // Hidden, so the action bar shows only the back view and the title.
        rightNavView.setVisibility(View.GONE);
    }

    /**
     * 在进页面时初始化views
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views exist; onResume, which runs after onCreate, applies it to the
        // toggle.
        pushEnabled = SharedPreferenceUtils.getBoolean("SETTING_PUSH_STATUS", true);
        setContentView(R.layout.setting_view_controller);

        initActionBar();

        notificationContainer = (RelativeLayout) findViewById(R.id.notification_switch_container);
        notificationContainer.setOnClickListener(new PushToggleClickListener(this));

        notificationToggle = (ToggleButton) findViewById(R.id.notification_toggle);
        notificationToggle.setOnToggleChanged(new PushToggleListener(this));

        clearCacheContainer = (RelativeLayout) findViewById(R.id.clear_cache_container);
        clearCacheContainer.setOnClickListener(new ClearCacheClickListener(this));

        clearCacheArrow = (TextView) findViewById(R.id.clear_cache_arrow_tv);
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "customfonts/iconfont.ttf");
        clearCacheArrow.setTypeface(iconFont);
        clearCacheArrow.setText(getString(R.string.right_arrow));

        logoutButton = (TextView) findViewById(R.id.log_out_button);
        logoutButton.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * 当页面加载完成时更新登录登出按钮，和push是否开启
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Recomputed on every resume, so after returning from the login screen the label matches
        // the current session state.
        logoutButton.setText(SessionManager.isLoggedIn() ? "退出登录" : "点击登录");

        // The toggle is redrawn from the in-memory flag, which both push listeners update, rather
        // than by reading the preference again.
        if (pushEnabled) {
            notificationToggle.setToggleOn();
        } else {
            notificationToggle.setToggleOff();
        }
    }
}
