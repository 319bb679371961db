/*
 * Robolectric tests for the task dashboard page, which drawer row 2 shows once the news page has
 * finished its first load. `openDashboard` builds the drawer activity and reads the page list and
 * its news and dashboard pages by reflection through `get`. It then waits for each page's request
 * to clear and lays out the window so `row()` can reach list holders. The tests check listing, the
 * guide, delete and restore against the backend, plus guest blocking and the cached list while the
 * server is stopped. NewsJobsTest reuses `get`.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.utils.FileUtils;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The task dashboard, reached through the drawer's "任务清单". */
@Config(qualifiers = "h1200dp")
public class TaskDashboardJobsTest extends AppTestCase {
    /**
     * Kept so the first test can pause and resume this same activity to make the page reload.
     */
    public ActivityController<DrawerContainerAcitivty> controller;
    public DrawerContainerAcitivty drawer;
    public TaskDashboard dashboard;
    /**
     * The toast count taken after the news page's load and before the dashboard opens, so later
     * checks count only the dashboard's toasts.
     */
    int toastsBefore;

    /** A field of o or of its superclasses, for the screens' parts the test reads. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) {
        // Walks up from the runtime class, because `getDeclaredField` does not see fields declared
        // in a superclass. A name found nowhere ends in a `NullPointerException` once the walk
        // passes `Object`.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked, so a wrong `T` fails only where the caller uses the
                // value.
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void layout(Activity a) {
        // Runs pending main-looper work first, so adapter changes are in place before the layout
        // pass.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = a.getWindow().getDecorView();
        // Re-measures at the window's current size, which makes the RecyclerViews bind holders for
        // rows added since the last pass.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    public void openDashboard() {
        controller = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup();
        drawer = controller.get();
        // Element 1 of `fragments` holds both `newsPage` and `dashboardPage`, and drawer row 2
        // switches it to the dashboard.
        List<?> pages = get(drawer, "fragments");
        Object news = get(pages.get(1), "newsPage");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Waits for the news page's first load, so any toast it shows lands before `toastsBefore`
        // is read.
        waitFor(() -> get(news, "refreshRequest") == null);
        toastsBefore = ShadowToast.shownToastCount();
        RecyclerView menu = (RecyclerView) drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        dashboard = get(pages.get(1), "dashboardPage");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // `loadTask` turns null once the task request has finished.
        waitFor(() -> dashboard.loadTask == null);
        layout(drawer);
    }

    public View row(int position) {
        return dashboard.taskList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listGuideDeleteRestoreAndOpen() {
        signUp(newMobile(), "secret1");
        AllsetApplication.getInstance().setActive(false);
        // Clearing the flag makes the guide show on this open.
        SharedPreferenceUtils.putBoolean("SP_KEY_HAS_SHOWN_GUIDE", false);
        openDashboard();
        // The list with its header count (open tasks), cached in task.data.
        assertEquals(8, dashboard.taskAdapter.getItemCount());
        assertEquals("6", text(row(0), R.id.task_left_number_2_tv));
        assertEquals("选定意向学校", text(row(1), R.id.task_name_tv));
        assertEquals("选", text(row(5), R.id.type_label));
        assertTrue(FileUtils.fileExists(drawer, "task.data"));

        // The guide shows once: the first tap swaps the hints, the second hides it for good.
        View guide = dashboard.guideView;
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.findViewById(R.id.delete_hint).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.add_hint).getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertTrue(SharedPreferenceUtils.getBoolean("SP_KEY_HAS_SHOWN_GUIDE", false));

        // Header and footer are no tasks.
        assertFalse(row(0).performLongClick());
        row(7).performClick();
        assertNull(shadowOf(drawer).getNextStartedActivity());

        // A required task cannot be deleted; an optional one is, after confirming.
        row(1).performLongClick();
        assertEquals("不能删除必做任务哦~", getTextOfLatestToast());
        // Row 5 is the optional task labelled 选, and confirming the dialog deletes it, leaving 7
        // rows.
        row(5).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(getTextOfLatestToast()));
        assertEquals(7, dashboard.taskAdapter.getItemCount());

        // "+" lists the deleted tasks; a tap restores one.
        View add = get(dashboard, "addButton");
        add.performClick();
        // Lays out the deleted-task list that the + button showed, whose first row is the task
        // just deleted.
        layout(drawer);
        TextView tag = (TextView) dashboard.deletedTaskList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("  ·参加社区活动 ", tag.getText().toString());
        tag.performClick();
        waitFor(() -> "添加成功".equals(getTextOfLatestToast()));
        assertEquals(8, dashboard.taskAdapter.getItemCount());
        assertEquals(View.GONE, dashboard.deletedTaskList.getVisibility());
        // With nothing left to restore, the + button only shows a toast.
        add.performClick();
        assertEquals("所有任务都已添加成功", getTextOfLatestToast());

        // The server kept both changes.
        openDashboard();
        assertEquals(8, dashboard.taskAdapter.getItemCount());
        assertNull(dashboard.guideView);

        // A tap opens the task's detail with the whole list and its index.
        layout(drawer);
        row(2).performClick();
        ShadowActivity.IntentForResult open = shadowOf(drawer).getNextStartedActivityForResult();
        assertEquals(TaskDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        // Row 2 is the second task, so its index in the header-free list of 6 tasks is 1.
        assertEquals(1, open.intent.getIntExtra("index", -1));
        assertEquals(6, JSON.parseArray(open.intent.getStringExtra("tasks"), Task.class).size());

        // The overlay is left open and the app is resumed offline: the cache, written before this
        // delete, has no deleted task, and the emptied overlay is laid out.
        row(5).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(getTextOfLatestToast()));
        ((View) get(dashboard, "addButton")).performClick();
        withBackendStopped(() -> {
            controller.pause().resume();
            waitFor(() -> dashboard.loadTask == null);
            layout(drawer);
            assertEquals(0, dashboard.deletedTaskList.getChildCount());
        });
    }

    @Test
    public void guestIsBlockedAndFailedLoadShowsCache() {
        // Guest mode, as in the drawer's guest test.
        AllsetApplication.getInstance().setActive(true);
        openDashboard();
        assertEquals(8, dashboard.taskAdapter.getItemCount());
        // Each task action (tap, long press or +) only shows a guest toast and starts nothing.
        row(1).performClick();
        assertEquals("登录后才能查看任务详情哦～", getTextOfLatestToast());
        assertNull(shadowOf(drawer).getNextStartedActivity());
        row(5).performLongClick();
        assertEquals("登录后才能编辑任务哦～", getTextOfLatestToast());
        ((View) get(dashboard, "addButton")).performClick();
        assertEquals("登录后才能添加任务哦～", getTextOfLatestToast());

        // With the server gone the cached list shows, with one failure message.
        withBackendStopped(() -> {
            openDashboard();
            // `toastsBefore` is read again by this `openDashboard` after the news page's own
            // failed load, so the + 1 is the dashboard's single failure toast.
            assertEquals(toastsBefore + 1, ShadowToast.shownToastCount());
            assertEquals("加载失败，请检查网络连接", getTextOfLatestToast());
            // With the server unreachable, the 8 rows and their names come from the cached list.
            assertEquals(8, dashboard.taskAdapter.getItemCount());
            assertEquals("选定意向学校", text(row(1), R.id.task_name_tv));
        });
    }
}
