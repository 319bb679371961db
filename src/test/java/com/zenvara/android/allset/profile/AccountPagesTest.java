/*
 * Drives the drawer activity under Robolectric against the local backend to check three pages: the
 * profile page, the achievements page and the invitation page. Each test starts from a user who
 * has finished the questionnaire, built by questionnaireDone and refresh. open builds the activity
 * on first use, taps a drawer row and returns the page now in the container. row forces a layout
 * so a list position has a bound view to read. Server round trips are awaited with waitFor, and
 * timed effects are run by moving the paused main looper forward with idle.
 */
package com.zenvara.android.allset.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.login.account.LoginStatus;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.account.UpdateStatus;
import com.zenvara.android.allset.login.model.UserInfo;
import com.zenvara.android.allset.profile.items.OptionAnswerDialog;
import com.zenvara.android.allset.profile.items.ProfileItem;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;

import backend.BackendServer;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** The profile page, the achievements and the invitation, reached through the drawer. */
public class AccountPagesTest extends AppTestCase {

    /**
     * Null until the first open; after that every open taps inside this same activity, so one test
     * can go from page to page and back.
     */
    private DrawerContainerAcitivty drawer;
    /**
     * Kept so the invitation test can pause and resume the activity around a change of user.
     */
    private ActivityController<DrawerContainerAcitivty> screen;

    /**
     * Moves the main looper's clock forward by millis, so delayed posts due in that window run,
     * such as the points label changes.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void waitToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts makes the next waitToast wait for a new toast, even when a later
        // toast has the same text.
        ShadowToast.reset();
    }

    /** A user who finished the questionnaire, as the drawer gets it. */
    static UserInfo questionnaireDone(String mobile) {
        // Signing up makes this mobile the current session, so the later calls in this method act
        // on the new user.
        signUp(mobile, "secret1");
        // The server gives 300 points in one lump when applyType goes from empty to filled on
        // user/save. That is where the 300 checked in the tests comes from.
        SessionManager.getUserInfo().applyType = "研究生";
        // A one-element array lets the callback lambda store its result, because a captured local
        // must be effectively final.
        final UpdateStatus[] saved = new UpdateStatus[1];
        SessionManager.saveProfile(null, (status, code, message, raw, obj) -> saved[0] = status);
        waitFor(() -> saved[0] != null);
        // Reloading the profile makes the returned info carry what the server stored, such as the
        // 300 score and the user's own inviteeCode.
        return refresh();
    }

    static UserInfo refresh() {
        final LoginStatus[] loaded = new LoginStatus[1];
        // The callback fills loaded, and waitFor holds until the load has come back. Only then is
        // getUserInfo read.
        SessionManager.loadProfile((status, code, message, raw, obj) -> loaded[0] = status);
        waitFor(() -> loaded[0] != null);
        return SessionManager.getUserInfo();
    }

    /** Taps a drawer row (0 = the header / profile) and returns the page's view. */
    private View open(int position) {
        // The activity is built lazily, once per test instance. Later calls only switch pages
        // inside it.
        if (drawer == null) {
            screen = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup();
            drawer = screen.get();
        }
        // This is the drawer library's own list of rows, where position 0 is the header.
        RecyclerView menu = (RecyclerView) drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        // The click only works if the setup has already laid this row out. For a position that is
        // not laid out, findViewHolderForAdapterPosition gives null.
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the work posted by the click run before the container is read.
        idle(100);
        return ((ViewGroup) drawer.findViewById(R.id.container)).getChildAt(0);
    }

    /**
     * RecyclerView binds holders only during layout. Scrolling to the position and then measuring
     * and laying out at the list's own size makes sure the position has a holder. Reading through
     * row also picks up a view that was rebound after its data changed.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileAnswersEarnPoints() {
        questionnaireDone(newMobile());
        // 300 is the server's questionnaire award.
        assertEquals("300", SessionManager.getUserInfo().score);
        RecyclerView list = (RecyclerView) open(0).findViewById(R.id.profile_rv);
        // The avatar row advertises its reward while no avatar is set.
        assertEquals("上传头像将获得20积分", text(row(list, 0), R.id.points_hint));
        assertEquals("姓名", text(row(list, 1), R.id.item_name));
        // An unanswered item shows the reward in place of a value.
        assertEquals("获得20积分", text(row(list, 1), R.id.item_value));

        row(list, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty answer leaves the dialog open and only shows a toast.
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请您填写答案～", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.item_answer_et)).setText("小明");
        dialog.findViewById(R.id.confirm_tv).performClick();
        // The dialog closes only after the save has come back from the server.
        waitFor(() -> !dialog.isShowing());
        assertEquals("小明", text(row(list, 1), R.id.item_value));
        // 300 + 20: the server awards 20 the first time a profile field such as name is filled.
        assertEquals("320", SessionManager.getUserInfo().score);
        idle(150);
        // 150 ms after the save the row shows the points earned. After 2000 ms more it shows the
        // check icon string.
        assertEquals("20pts", text(row(list, 1), R.id.points_tv));
        idle(2000);
        assertEquals(drawer.getString(R.string.check_icon), text(row(list, 1), R.id.points_tv));

        // Row 3 is an item answered by choosing an option, not by typing.
        row(list, 3).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals("星座", text(options.getWindow().getDecorView(), R.id.item_name));
        options.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请您选择答案～", ShadowToast.getTextOfLatestToast());
        options.findViewById(R.id.option2).performClick();
        options.findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> !options.isShowing());
        assertEquals("非处女座", text(row(list, 3), R.id.item_value));
        // Shown again for another item, the dialog starts over: no choice carried over, all options back.
        OptionAnswerDialog reused = (OptionAnswerDialog) options;
        // Keeps the horoscope item so the dialog can be switched back to it below.
        ProfileItem horoscope = reused.getItem();
        ProfileItem gender = new ProfileItem();
        gender.setOptions(Arrays.asList("男", "女"));
        reused.showItem(gender);
        assertEquals(-1, reused.getSelectedIndex());
        assertFalse(reused.findViewById(R.id.option2).isSelected());
        reused.showItem(horoscope);
        // Switching back from the two-option gender item to the horoscope item shows the third
        // option again.
        assertEquals(View.VISIBLE, reused.findViewById(R.id.option3).getVisibility());

        UserInfo stored = refresh();
        // 300 + 20 for the name + 20 for the horoscope = 340, and both answers are stored on the
        // server.
        assertEquals("小明|非处女座|340", stored.name + "|" + stored.horoscope + "|" + stored.score);
    }

    @Test
    public void avatarPickedScaledAndUploaded() throws Exception {
        questionnaireDone(newMobile());
        // A 600x400 PNG in the public pictures folder gives the image picker a picture to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo.png"))) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = (RecyclerView) open(0).findViewById(R.id.profile_rv);

        // A refused upload (the session has expired) closes the progress dialog with the server's text.
        String token = SessionManager.getToken();
        // An unknown token makes the server refuse with status 100 and this text, so iconUrl stays
        // null.
        SessionManager.setToken("expired");
        pickFirstPicture(list);
        waitToast("登录已失效，请重新登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, SessionManager.getUserInfo().iconUrl);

        // With the real token back, the same picture is picked again.
        SessionManager.setToken(token);
        pickFirstPicture(list);
        // The progress dialog stays up until the upload answers.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitToast("上传成功");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String url = SessionManager.getUserInfo().iconUrl;
        // The upload answers with a URL on the local server's files path.
        assertTrue(url, url.startsWith("http://localhost:"));
        UserInfo stored = refresh();
        // The avatar counts as a first-filled profile field: 300 + 20 = 320.
        assertEquals(url + "|320", stored.iconUrl + "|" + stored.score);
        // Once an avatar is set, the hint changes from the reward to changing the avatar.
        assertEquals("点击可更换头像", text(row(list, 0), R.id.points_hint));
        // The server got the copy scaled to 300 px; the copy is then removed.
        try (InputStream in = new URL(url).openStream()) {
            // The source was 600x400, and the copy the server holds is halved to 300x200, so the
            // aspect ratio is kept.
            Bitmap uploaded = BitmapFactory.decodeStream(in);
            assertEquals("300x200", uploaded.getWidth() + "x" + uploaded.getHeight());
        }
        assertFalse(new File(Environment.getExternalStorageDirectory(), "AppData/avatar.jpg").exists());
    }

    private void pickFirstPicture(RecyclerView list) {
        // Tapping the avatar row starts the picker for a result, and the drawer's shadow records
        // the intent.
        row(list, 0).performClick();
        Intent pick = shadowOf(drawer).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the very intent the drawer sent, so the options in its extras
        // apply.
        Activity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView pictures = (ListView) root.getChildAt(0);
        // Clicks the first picture in the picker's list, taking the list as the first child of the
        // picker's root view.
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        // Hands the picker's result back to the drawer, as if the picker had finished.
        shadowOf(drawer).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void achievementsUnlockedAndDescribed() {
        String mobile = newMobile();
        questionnaireDone(mobile);
        // Grants achievements 1 and 3 on the server directly.
        BackendServer.achieve(mobile, "1");
        BackendServer.achieve(mobile, "3");
        // The client reads unlocked achievements from its user info, so that info is reloaded
        // first.
        refresh();
        View page = open(4);
        RecyclerView tiles = (RecyclerView) page.findViewById(R.id.achievement_rv);
        // All six achievements are shown, unlocked or not.
        assertEquals(6, tiles.getAdapter().getItemCount());
        String[] shown = {"got", "not", "got"};
        for (int i = 0; i < shown.length; i++) {
            View tile = row(tiles, i);
            Bitmap logo = ((BitmapDrawable) ((ImageView) tile.findViewById(R.id.achievement_iv)).getDrawable()).getBitmap();
            int centre = logo.getPixel(logo.getWidth() / 2, logo.getHeight() / 2);
            // Each tile is judged by the colour of the centre pixel of its logo. Tiles 0 and 2 are
            // unlocked, which matches the granted ids 1 and 3 if tile i shows id i + 1.
            assertEquals(shown[i], centre == 0xFFF4B400 ? "got" : centre == 0xFF9E9E9E ? "not" : "?");
        }
        assertEquals("TARGET LOCKING|锁定目标", text(row(tiles, 0), R.id.en_name_tv) + "|" + text(row(tiles, 0), R.id.ch_name_tv));
        TextView description = (TextView) page.findViewById(R.id.abstract_tv);
        // At first the description belongs to the first tile.
        assertTrue(description.getText().toString().contains("Target Locking"));
        tiles.scrollToPosition(0);
        // Scrolling by half a screen plus 10 px moves the strip past the halfway point. The 3000
        // ms idle lets the scroll settle, and then the description names another achievement.
        tiles.smoothScrollBy(ScreenUtils.getScreenWidth() / 2 + 10, 0);
        idle(3000);
        assertTrue(description.getText().toString().contains("Social Butterfly"));
    }

    @Test
    public void inviteCodeSubmittedOnceAndShared() {
        // The first user's own code is used later as the inviter code. The second signUp leaves
        // the second user signed in.
        String inviterCode = questionnaireDone(newMobile()).inviteeCode;
        String ownCode = questionnaireDone(newMobile()).inviteeCode;
        // Row 6 of the drawer is the invitation page, which shows the current user's own code.
        View page = open(6);
        assertEquals(ownCode, text(page, R.id.invitee_code_tv));
        TextView input = (TextView) page.findViewById(R.id.input_inviter_et);
        input.setText(ownCode);
        page.findViewById(R.id.submit_tv).performClick();
        // The server refuses the user's own code before any points are given.
        waitToast("不能填写自己的邀请码");
        input.setText("NOSUCHCODE");
        page.findViewById(R.id.submit_tv).performClick();
        // A code that belongs to no account is refused.
        waitToast("邀请码不存在");
        input.setText(inviterCode);
        page.findViewById(R.id.submit_tv).performClick();
        // A valid inviter code gives the invitee 500 points.
        waitToast("提交成功，您已获得500积分～");
        // After a success both the input and the submit button are disabled.
        assertFalse(input.isEnabled() || page.findViewById(R.id.submit_tv).isEnabled());
        // 300 from the questionnaire + 500 for the invite = 800.
        assertEquals("800", refresh().score);
        page = open(6);
        // Reopening the page shows that the code is already filled in, with the inviter's code in
        // the input.
        assertEquals("您已填写邀请码", text(page, R.id.inviter_code_hint));
        assertEquals(inviterCode, text(page, R.id.input_inviter_et));

        // Clearing the recorded requests makes indices 0 and 1 below the two shares made here.
        WXAPIFactory.sentRequests.clear();
        page.findViewById(R.id.share_tv).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the moments choice.
        assertEquals("朋友圈", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the share that was posted after the button press run.
        idle(10);
        page.findViewById(R.id.share_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        // One request per share, in the order of the clicks.
        assertEquals(2, WXAPIFactory.sentRequests.size());
        SendMessageToWX.Req moments = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0);
        SendMessageToWX.Req friend = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(1);
        // The positive button sends to the timeline scene and the negative button to the session
        // scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        // The shared text is the user's own code.
        assertEquals("我的邀请码是：" + ownCode, ((WXTextObject) friend.message.mediaObject).text);

        // Shown again after a sign-in as another user (e.g. the login for an expired token), the page shows that user's code.
        screen.pause();
        String otherCode = signUp(newMobile(), "secret1").inviteeCode;
        screen.resume();
        assertEquals(otherCode, text(page, R.id.invitee_code_tv));
    }
}
