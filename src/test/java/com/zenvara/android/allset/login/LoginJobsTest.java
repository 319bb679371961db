/*
 * Drives the app's login flows through Robolectric: the start screen's delayed redirect, the intro
 * pager with its login and register forms and guest tour, SMS-code registration, password login
 * and password reset. Each test builds an activity, sets text and clicks by view id, then waits
 * for the backend's answer through waitToast before checking the session and the next screen.
 * SessionManager is shared state: the signUp helper leaves a user logged in, so tests that need a
 * logged-out user clear it first. started() pops one started intent per call, so checks must
 * follow the order in which the activity started its screens.
 */
package com.zenvara.android.allset.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;
import com.zenvara.android.allset.initialization.ProfileInitializationActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.model.UserInfo;
import com.zenvara.android.allset.starting.StartingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

/** Start screen, intro and tour, register, password login, reset password. */
public class LoginJobsTest extends AppTestCase {

    /**
     * Polls until the newest toast has exactly this text, then resets the toast record so a later
     * wait cannot match the same toast again; passwordLogin relies on this when it waits for the
     * same success text twice.
     */
    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * Pops the next started intent and gives its target class name, or null when nothing is left
     * to pop.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Sets the text directly, with no focus change or key events; the view with this id must be a
     * TextView under form.
     */
    static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the click listener at once on the test thread, but any network reply it
     * starts still has to be waited for.
     */
    static void click(View form, int id) {
        form.findViewById(id).performClick();
    }

    /** A registered user who has left the app: nothing in the session. */
    static UserInfo registeredUser(String mobile, String password) {
        // signUp leaves the new user logged in; the empty UserInfo and empty token put the session
        // back to logged out while the account stays on the backend, so the login tests can sign
        // in again with the same mobile and password.
        UserInfo user = signUp(mobile, password);
        SessionManager.setUserInfo(new UserInfo());
        SessionManager.setToken("");
        return user;
    }

    @Test
    public void startScreenShowsStoredUserThenItsNextScreen() {
        // The new user has a description and name but no apply type, so the start screen shows the
        // stored quote and author and later hands off to profile initialization.
        UserInfo user = signUp(newMobile(), "secret1");
        SessionManager.getUserInfo().description = "今天也要加油";
        SessionManager.getUserInfo().name = "小明";
        Activity start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        assertEquals("今天也要加油", ((TextView) start.findViewById(R.id.one_sentence_tv)).getText().toString());
        assertEquals("——小明", ((TextView) start.findViewById(R.id.author_tv)).getText().toString());
        // Advancing the main looper 3 seconds fires the start screen's delayed hand-off; by then
        // the push alias is "userid_" followed by the user id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ProfileInitializationActivity.class.getName(), started(start));
        assertEquals("userid_" + user.userid, JPushInterface.getAlias());

        // With an apply type set and an id extra on the start intent, the screen starts both the
        // drawer and the task detail for that id, and the detail carries the same id.
        SessionManager.getUserInfo().applyType = "本科生";
        Intent byPush = new Intent(Intent.ACTION_MAIN).putExtra("id", "3");
        start = Robolectric.buildActivity(StartingActivity.class, byPush).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
        // The most recent first: the task detail on top of the drawer.
        Intent detail = shadowOf(start).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("id"));
        assertEquals(DrawerContainerAcitivty.class.getName(), started(start));

        // After logout the same start screen goes to LoginActivity and the push alias is cleared
        // to the empty string.
        SessionManager.logout();
        start = Robolectric.buildActivity(StartingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), started(start));
        assertEquals("", JPushInterface.getAlias());
    }

    @Test
    public void introFormsAndGuestTour() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewPager pager = (ViewPager) login.findViewById(R.id.introduction_viewpager);
        // The intro pager and its indicator both have four pages.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((android.view.ViewGroup) login.findViewById(R.id.indicator)).getChildCount());
        TextView tour = (TextView) login.findViewById(R.id.have_a_tour_btn);

        // Opening the login form hides the register button and relabels the tour button to 我再想想;
        // pressing it then closes the form instead of starting a tour.
        click(login.getWindow().getDecorView(), R.id.goto_login_btn);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.goto_register_btn).getVisibility());
        assertEquals("我再想想", tour.getText().toString());
        tour.performClick();
        assertEquals(View.GONE, login.findViewById(R.id.login_layout).getVisibility());
        click(login.getWindow().getDecorView(), R.id.goto_register_btn);
        View register = login.findViewById(R.id.register_layout);
        assertEquals(View.VISIBLE, register.getVisibility());
        // Text typed into the register form is cleared when the tour button closes it, the label
        // goes back to 随便逛逛, and no screen has been started yet.
        register.findViewById(R.id.tel_et).requestFocus();
        type(register, R.id.tel_et, "13800000000");
        tour.performClick();
        assertEquals(View.GONE, register.getVisibility());
        assertEquals("", ((TextView) register.findViewById(R.id.tel_et)).getText().toString());
        assertEquals("随便逛逛", tour.getText().toString());
        assertNull(started(login));

        // With no form open the same button starts the guest tour: the application reports itself
        // active and the drawer is opened.
        tour.performClick();
        assertTrue(AllsetApplication.getInstance().isActive());
        assertEquals(DrawerContainerAcitivty.class.getName(), started(login));

        // A guest sees the first two pages of the drawer only.
        DrawerContainerAcitivty drawer = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup().get();
        // As a guest, clicking the row at adapter position 4 only shows the login-required toast.
        RecyclerView menu = (RecyclerView) drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("登录后才可查看哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithSmsCode() {
        String mobile = newMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.goto_register_btn);
        View form = login.findViewById(R.id.register_layout);
        // A seven-digit number fails the mobile check before any request is sent, so the toast can
        // be read at once without waiting.
        type(form, R.id.tel_et, "1380000");
        click(form, R.id.code_tv);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        type(form, R.id.tel_et, mobile);
        click(form, R.id.code_tv);
        waitToast("验证码已发送");
        // The code the backend issued for this mobile; the wrong code typed is whichever of 000000
        // and 111111 differs from it, so the first submit always fails. If the issued code is
        // 000000, then 111111 is typed.
        String code = BackendServer.smsCode(mobile);
        type(form, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        type(form, R.id.password_et, "secret1");
        click(form, R.id.register_tv);
        waitToast("验证码错误");
        // A rejected code leaves the token empty.
        assertEquals("", SessionManager.getToken());

        type(form, R.id.code_et, code);
        click(form, R.id.register_tv);
        // Success stores a token in the session and in the preference keys the start screen reads,
        // leaves the application inactive, unlike the guest tour, and with no apply type yet
        // routes to profile initialization.
        waitToast("注册成功");
        assertFalse(SessionManager.getToken().isEmpty());
        assertFalse(AllsetApplication.getInstance().isActive());
        // Stored where the next start reads them.
        assertEquals(SessionManager.getToken(), SharedPreferenceUtils.get("Allset_token", ""));
        assertEquals(mobile, SharedPreferenceUtils.get("Allset_UserInfo", new UserInfo()).mobile);
        assertEquals(ProfileInitializationActivity.class.getName(), started(login));
    }

    @Test
    public void passwordLogin() {
        String mobile = newMobile();
        registeredUser(mobile, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.goto_login_btn);
        View form = login.findViewById(R.id.login_layout);
        // This number has 11 digits yet still fails the mobile check, so length alone does not
        // pass it.
        type(form, R.id.tel_et, "23800000000");
        type(form, R.id.password_et, "secret1");
        click(form, R.id.login_tv);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        type(form, R.id.tel_et, mobile);
        type(form, R.id.password_et, "wrong");
        click(form, R.id.login_tv);
        // A wrong password gives the backend's error toast and leaves the token empty.
        waitToast("手机号或密码错误");
        assertEquals("", SessionManager.getToken());

        type(form, R.id.password_et, "secret1");
        click(form, R.id.login_tv);
        waitToast("登录成功");
        // After login the session holds the backend profile: logged in, no apply type yet, and the
        // token mirrored in preferences.
        assertTrue(SessionManager.isLoggedIn());
        assertFalse(SessionManager.hasApplyType());
        assertEquals(mobile, SessionManager.getUserInfo().mobile);
        assertEquals(SessionManager.getToken(), SharedPreferenceUtils.get("Allset_token", ""));
        assertEquals(ProfileInitializationActivity.class.getName(), started(login));

        // Opened for an invalid token, a login just closes the screen.
        SessionManager.setToken("");
        assertFalse(SessionManager.isLoggedIn());
        // Same credentials as the first login above; only the INVALID_TOKEN_EXTRA flag differs, so
        // the different ending comes from that extra.
        Intent invalid = new Intent().putExtra(LoginActivity.INVALID_TOKEN_EXTRA, true);
        login = Robolectric.buildActivity(LoginActivity.class, invalid).setup().get();
        click(login.getWindow().getDecorView(), R.id.goto_login_btn);
        form = login.findViewById(R.id.login_layout);
        type(form, R.id.tel_et, mobile);
        type(form, R.id.password_et, "secret1");
        click(form, R.id.login_tv);
        waitToast("登录成功");
        assertTrue(login.isFinishing());
        assertNull(started(login));
    }

    @Test
    public void resetPasswordInDialog() {
        String mobile = newMobile();
        registeredUser(mobile, "secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.goto_login_btn);
        View form = login.findViewById(R.id.login_layout);
        // The forgot-password link opens a dialog whose fields reuse the form ids, so lookups must
        // go through the dialog's decor view, not the activity.
        click(form, R.id.forgot_password_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View reset = dialog.getWindow().getDecorView();
        type(reset, R.id.tel_et, mobile);
        click(reset, R.id.code_tv);
        waitToast("验证码已发送");
        type(reset, R.id.code_et, BackendServer.smsCode(mobile));
        type(reset, R.id.password_et, "newpass");
        click(reset, R.id.reset_tv);
        // A successful reset closes the dialog, leaves a token in the session and routes onward
        // like a login.
        waitToast("重置密码成功");
        assertFalse(dialog.isShowing());
        assertFalse(SessionManager.getToken().isEmpty());
        assertEquals(ProfileInitializationActivity.class.getName(), started(login));

        // With the token cleared, logging in through the login form behind the dialog with the new
        // password shows the backend stored it.
        SessionManager.setToken("");
        type(form, R.id.tel_et, mobile);
        type(form, R.id.password_et, "newpass");
        click(form, R.id.login_tv);
        waitToast("登录成功");
    }
}
