/*
 * Robolectric tests drive the drawer activity the way a user would. `start` builds and settles it,
 * `open` slides the drawer out without animation, `tapRow` opens it, makes the wanted row exist
 * and clicks it, and `page` reads the page now shown in the container. Tests compare page views by
 * identity to tell a row that swaps in a new page from one that returns to an existing page. The
 * main looper is advanced by hand for fixed periods, so each helper lets queued work run before
 * the next assertion. QAJobsTest reuses `start`, `open`, `tapRow` and `page`.
 */
package com.zenvara.android.allset.DrawerContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.UpdateType;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Drawer and update check, on the drawer activity the app opens after login. */
public class DrawerJobsTest extends AppTestCase {

    /**
     * Advances the main looper by 300 ms of simulated time, so posted and short-delayed work runs
     * before the caller's next check.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Lets the drawer's slide animation run: it advances on each draw. */
    static void animate(DrawerContainerAcitivty a) {
        View decor = a.getWindow().getDecorView();
        // The bitmap matches the decor's laid-out size, and drawing into it is what steps the
        // animation.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 rounds of 20 ms give 800 ms of simulated time, and each round is followed by one
        // draw.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            decor.draw(canvas);
        }
    }

    public static DrawerContainerAcitivty start() {
        // `setup()` runs create, start and resume, and `settle` then lets the first posted work
        // finish.
        DrawerContainerAcitivty a = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup().get();
        settle();
        return a;
    }

    public static void open(DrawerContainerAcitivty a) {
        // Passing false skips the open animation, so the drawer is open at once and needs no
        // `animate` call.
        a.drawer.getDrawerLayout().openDrawer(a.drawer.getSlider(), false);
        settle();
    }

    /** Opens the drawer and taps its row pos, as the user does. */
    public static void tapRow(DrawerContainerAcitivty a, int pos) {
        open(a);
        RecyclerView rows = a.drawer.getRecyclerView();
        rows.scrollToPosition(pos);
        // Scrolling alone only records the target. Measuring and laying out the list at its
        // current size creates the row's view holder, and without it
        // `findViewHolderForAdapterPosition` returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        rows.findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The drawer slides shut after a tap, and `animate` lets the slide finish so
        // `isDrawerOpen` reads false.
        animate(a);
    }

    public static View page(DrawerContainerAcitivty a) {
        // The container holds one page at a time, so its first child is the page now shown.
        return ((ViewGroup) a.findViewById(R.id.container)).getChildAt(0);
    }

    @Test
    public void drawerSwitchesPagesShowsFreshHeaderAndHandlesBack() {
        UserInfo user = signUp(newMobile(), "123456");
        user.name = "小明";
        // A one-element array lets the callback lambda record completion, since captured locals
        // must be effectively final.
        final boolean[] saved = new boolean[1];
        SessionManager.saveProfile(user, (status, code, msg, raw, data) -> saved[0] = true);
        waitFor(() -> saved[0]);
        // The server now holds 20 points for the name; the stored profile still says 0.
        assertEquals("0", SessionManager.getUserInfo().score);
        DrawerContainerAcitivty a = start();
        View news = page(a);

        open(a);
        // Opening the drawer refreshes the profile, and the stored score moving from 0 to 20 shows
        // that the refresh reached the server.
        waitFor(() -> "20".equals(SessionManager.getUserInfo().score));
        settle();
        View header = a.drawer.getRecyclerView().findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Hi! 小明", text(header, R.id.greeting_tv));
        assertEquals("20pts.", text(header, R.id.score_tv));
        assertNotNull(((ImageView) header.findViewById(R.id.avatar_iv)).getDrawable());

        // Indexed by row position. Rows 0 to 2 are not visited by the loop, and row 5's page title
        // is not checked, so those entries are null.
        String[] titles = {null, null, null, "Schools Pool", "Achievements", null, "Invitation", "Q&A"};
        View last = news;
        // Rows 3 to 7 each replace the page, so each new page must be a different view from the
        // one before it.
        for (int pos = 3; pos <= 7; pos++) {
            tapRow(a, pos);
            assertFalse(a.drawer.isDrawerOpen());
            assertNotSame(last, page(a));
            last = page(a);
            if (titles[pos] != null) {
                assertEquals(titles[pos], text(last, R.id.custom_actionbar_title_tv));
            }
        }
        // Row 2 brings back the very same news page with its pager on item 1, and row 1 then moves
        // that pager to item 0.
        tapRow(a, 2);
        assertSame(news, page(a));
        assertEquals(1, ((ViewPager) news.findViewById(R.id.view_pager)).getCurrentItem());
        tapRow(a, 1);
        assertEquals(0, ((ViewPager) news.findViewById(R.id.view_pager)).getCurrentItem());

        // Back: closes the drawer, then goes to the news page, then asks, then exits.
        tapRow(a, 7);
        open(a);
        // With the drawer open, the first back press only closes it and leaves the Q&A page of row
        // 7 in place.
        a.onBackPressed();
        animate(a);
        assertFalse(a.drawer.isDrawerOpen());
        assertNotSame(news, page(a));
        a.onBackPressed();
        settle();
        assertSame(news, page(a));
        // On the news page the third press only shows a toast, and the fourth finishes the
        // activity.
        a.onBackPressed();
        assertEquals("再按一次退出齐活儿", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void guestAndTokenlessUserAreStoppedInTheDrawer() {
        // The tour ("随便逛逛") enters the drawer as a guest: only the first two rows open.
        AllsetApplication.getInstance().setActive(true);
        DrawerContainerAcitivty a = start();
        View news = page(a);
        // Row 3 is the first row past the two a guest may use, so the page stays the news page.
        tapRow(a, 3);
        assertEquals("登录后才可查看哦~", ShadowToast.getTextOfLatestToast());
        assertSame(news, page(a));
        // Without a token the profile row asks to log in.
        AllsetApplication.getInstance().setActive(false);
        // No account was signed up in this test, so there is no token, and row 0 starts
        // `LoginActivity` flagged with `INVALID_TOKEN_EXTRA` instead of switching the page.
        tapRow(a, 0);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(LoginActivity.INVALID_TOKEN_EXTRA, false));
        assertSame(news, page(a));
    }

    @Test
    public void updateCheckShowsTheDialogOverTheCurrentActivity() {
        // The `finally` block puts the update type back to `NoNeed` so that later `start()` calls
        // meet no dialog.
        try {
            IFlytekUpdate.setUpdateType(UpdateType.NoNeed);
            start();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            IFlytekUpdate.setUpdateType(UpdateType.Update);
            DrawerContainerAcitivty a = start();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            // The dialog's context wraps its owner, and unwrapping it once must give the second
            // activity, not the first one started above.
            assertSame(a, ((ContextWrapper) dialog.getContext()).getBaseContext());
        } finally {
            IFlytekUpdate.setUpdateType(UpdateType.NoNeed);
        }
    }
}
