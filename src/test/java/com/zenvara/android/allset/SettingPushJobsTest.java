/*
 * Robolectric tests for the settings screen and for opening a push notification. The settings test
 * turns push off and on, checking the saved setting and JPush together. It then clears the cached
 * task file and news list, and logs out while checking the token, cart, push alias and login
 * screen. The push test sends the notification-opened broadcast through `opened`. It checks which
 * activity starts, at once when the app is running or through the start screen when it is not.
 */
package com.zenvara.android.allset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.utils.FileUtils;
import com.zcw.togglebutton.ToggleButton;
import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.starting.StartingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/** Settings and push notification opened. */
public class SettingPushJobsTest extends AppTestCase {

    @Test
    public void settingsTogglePushClearCachesAndLogOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signUp(newMobile(), "secret1");
        // A cart item, so that logout can be seen emptying the cart.
        CartItem item = new CartItem();
        item.id = "1";
        CartManager.getInstance().updateItem(item);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ToggleButton toggle = setting.findViewById(R.id.notification_toggle);
        // Push starts switched on for a fresh account.
        assertTrue(toggle.isToggleOn());

        // The row switches push and JPush; the switch only saves the setting.
        setting.findViewById(R.id.notification_switch_container).performClick();
        assertFalse(toggle.isToggleOn());
        assertFalse(SharedPreferenceUtils.getBoolean("SETTING_PUSH_STATUS", true));
        assertTrue(JPushInterface.isPushStopped(app));
        setting.findViewById(R.id.notification_switch_container).performClick();
        assertTrue(SharedPreferenceUtils.getBoolean("SETTING_PUSH_STATUS", false));
        assertFalse(JPushInterface.isPushStopped(app));
        // A direct click on the toggle turns the saved setting off again.
        toggle.performClick();
        assertFalse(SharedPreferenceUtils.getBoolean("SETTING_PUSH_STATUS", true));
        // A new settings screen reads the saved setting, so its toggle shows off.
        ToggleButton reopened = Robolectric.buildActivity(SettingActivity.class).setup().get()
                .findViewById(R.id.notification_toggle);
        assertFalse(reopened.isToggleOn());

        // An empty task.data file gives the cache clearing a file to remove.
        new FileOutputStream(FileUtils.getFile(app, "task.data")).close();
        SharedPreferenceUtils.putString("SHARED_PREFERENCE_KEY_NEWS_ITEM", "[{}]");
        setting.findViewById(R.id.clear_cache_container).performClick();
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        assertFalse(FileUtils.fileExists(app, "task.data"));
        // The news cache is set to an empty string rather than removed, so the null default is not
        // returned.
        assertEquals("", SharedPreferenceUtils.getString("SHARED_PREFERENCE_KEY_NEWS_ITEM", null));

        TextView logout = setting.findViewById(R.id.log_out_button);
        assertEquals("退出登录", logout.getText().toString());
        // Logout sets the token and push alias to empty strings, empties the cart, relabels the
        // button and starts `LoginActivity`.
        logout.performClick();
        assertEquals("", SessionManager.getToken());
        assertEquals(0, CartManager.getInstance().getItems().size());
        assertEquals("", JPushInterface.getAlias());
        assertEquals("点击登录", logout.getText().toString());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Sends JPush's notification-opened broadcast, limited to the app's package, with `extras` as
     * the JSON text. It idles the looper so the receiver runs, and returns the activity it
     * started, or null if none.
     */
    private static Intent opened(String extras) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
        intent.addCategory(RuntimeEnvironment.getApplication().getPackageName());
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openedPushShowsTheTaskOrStartsTheAppFirst() {
        // The app runs (its start screen has set visible false): the task detail opens at once.
        AllsetApplication.getInstance().setVisible(false);
        Intent detail = opened("{\"t\":\"1\",\"d\":\"42\"}");
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));
        // Only type 1 opens a task, and type 2 starts nothing.
        assertNull(opened("{\"t\":\"2\",\"d\":\"42\"}"));
        // Empty extras open nothing; a numeric type and id count as their text.
        assertNull(opened(""));
        // A numeric `t` and `d` are read as their text, so the id extra is still "42".
        assertEquals("42", opened("{\"t\":1,\"d\":42}").getStringExtra("id"));

        // Not running: the start screen opens and then passes the task on.
        AllsetApplication.getInstance().setVisible(true);
        // When the app is not running, the receiver starts `StartingActivity` with the task
        // carried in its intent.
        Intent start = opened("{\"t\":\"1\",\"d\":\"42\"}");
        assertEquals(StartingActivity.class.getName(), start.getComponent().getClassName());
        Activity starting = Robolectric.buildActivity(StartingActivity.class, start).setup().get();
        // 3300 ms of simulated time lets the start screen's delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        // Started activities are read in the order they started, so the task detail comes before
        // the login screen.
        Intent task = shadowOf(starting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), shadowOf(starting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("42", task.getStringExtra("id"));
    }
}
