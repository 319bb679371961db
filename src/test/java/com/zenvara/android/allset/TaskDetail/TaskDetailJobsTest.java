/*
 * Drives the task detail screen from start to finish. It opens the screen from the dashboard or by
 * id, fills rows through input dialogs and a date picker, submits, picks and draws a picture, has
 * the backend audit the row, and hands results back to the dashboard. The helpers share three
 * fields: board is the dashboard the screen is opened from, open is the intent that started the
 * current screen, and detail is that screen. openFromDashboard or show must run before row,
 * footer, tap or back. Rows are found by adapter position: 0 is the header, the last is the
 * footer, and 1 is the first editable row.
 */
package com.zenvara.android.allset.TaskDetail;

import static com.zenvara.android.allset.NewsDashboard.dashboard.TaskDashboardJobsTest.get;
import static com.zenvara.android.allset.NewsDashboard.dashboard.TaskDashboardJobsTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.NewsDashboard.dashboard.TaskDashboardJobsTest;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.GetPointDialog;
import com.zenvara.android.allset.config.AppConfig;
import com.zenvara.android.allset.login.account.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** Task detail and task picture, opened from the dashboard or by id. */
@Config(qualifiers = "h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TaskDetailJobsTest extends AppTestCase {
    /**
     * Built on first use and then reused, so back() sends results to the same drawer. Setting it
     * to null makes the next open build a fresh dashboard that loads tasks from the server again.
     */
    TaskDashboardJobsTest board;
    /**
     * The started-for-result intent of the current detail screen; back() needs it to route the
     * result to the dashboard.
     */
    IntentForResult open;
    TaskDetailActivity detail;

    /**
     * Returns the new mobile number, which the audit step later uses to reach the user's submitted
     * row on the server.
     */
    String signIn() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        AllsetApplication.getInstance().setActive(false);
        SharedPreferenceUtils.putBoolean("SP_KEY_HAS_SHOWN_GUIDE", true);
        return mobile;
    }

    /** Opens the dashboard through the drawer and taps the task in row p. */
    void openFromDashboard(int p) {
        // Only the first call builds and opens the dashboard, so later calls see the state left by
        // earlier back() calls.
        if (board == null) {
            board = new TaskDashboardJobsTest();
            board.openDashboard();
        }
        layout(board.drawer);
        board.row(p).performClick();
        // Tapping a task row starts the detail screen for a result. The recorded intent both
        // builds the screen here and matches the result in back().
        open = shadowOf(board.drawer).getNextStartedActivityForResult();
        show(Robolectric.buildActivity(TaskDetailActivity.class, open.intent).setup().get());
    }

    void show(TaskDetailActivity activity) {
        detail = activity;
        // 200 ms of main-looper time lets the work the screen posts during setup run before its
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    View row(int position) {
        layout(detail);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // layout call above is needed. The tall h1200dp screen keeps every row on screen.
        return ((RecyclerView) detail.findViewById(R.id.task_detail_rv)).findViewHolderForAdapterPosition(position).itemView;
    }

    View footer(int id) {
        // The footer is always the adapter's last item, so its position moves as rows are added or
        // removed.
        return row(detail.adapter.getItemCount() - 1).findViewById(id);
    }

    void tap(int id) {
        // Edit targets always sit in the first editable row.
        row(1).findViewById(id).performClick();
    }

    /** Types into the latest input dialog and confirms it. */
    static Dialog input(String text) {
        // Acts on whichever dialog opened most recently, so it must follow the tap that opens the
        // input dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et)).setText(text);
        d.findViewById(R.id.confirm_tv).performClick();
        // The dialog is returned so callers can check whether it stayed open, which is how refused
        // input shows.
        return d;
    }

    /** Presses back and hands the result to the dashboard, as the system does. */
    void back() {
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Hands the result code and intent to the dashboard under the original request, so the
        // dashboard updates the task without reloading it.
        shadowOf(board.drawer).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    @Test
    public void editSubmitAddDeleteAndBackToDashboard() {
        signIn();
        openFromDashboard(1);
        // Header, one empty row added for the user, footer.
        assertEquals(3, detail.adapter.getItemCount());
        assertEquals("可获100积分", text(row(0), R.id.points_tv));
        assertEquals("意向学校", text(row(1), R.id.set_title_tv));
        assertEquals("完成任务", text(footer(R.id.submit_tv), R.id.submit_tv));
        // The submit button looks disabled while the row is empty, yet a click still answers with
        // the empty-task toast.
        assertFalse(footer(R.id.submit_tv).isEnabled());
        footer(R.id.submit_tv).performClick();
        assertEquals("不能提交空白任务哦～", getTextOfLatestToast());

        // Title (empty input is refused) and text.
        tap(R.id.set_title_container);
        assertEquals("请填写意向学校", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.hint_tv));
        // Empty input leaves the dialog open, and a filled-in school name closes it.
        assertTrue(input("").isShowing());
        assertFalse(input("哈佛大学").isShowing());
        tap(R.id.set_description_container);
        input("冲刺");
        assertEquals("哈佛大学", text(row(1), R.id.title_tv));
        assertEquals("冲刺", text(row(1), R.id.description_tv));

        // Submit: saved, completed, and the points dialog tells the 100 points.
        footer(R.id.submit_tv).performClick();
        // Submission answers asynchronously, so the test polls until the points dialog is the
        // latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetPointDialog);
        Dialog points = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您，选定意向学校成功，\n获得100积分", text(points.getWindow().getDecorView(), R.id.description_tv));
        points.findViewById(R.id.confirm_btn).performClick();
        assertFalse(points.isShowing());

        // Add a row; an unsaved row is removed locally by a long press.
        footer(R.id.add_tv).performClick();
        // Header, two editable rows and footer.
        assertEquals(4, detail.adapter.getItemCount());
        // Row 2 was never saved, so a long press removes it at once with no confirmation, unlike
        // the saved row in the by-id test.
        row(2).performLongClick();
        assertEquals("删除成功", getTextOfLatestToast());
        assertEquals(3, detail.adapter.getItemCount());

        // Back drops a row just added and hands the task to the dashboard, which shows it completed.
        footer(R.id.add_tv).performClick();
        back();
        layout(board.drawer);
        assertEquals(View.VISIBLE, board.row(1).findViewById(R.id.completed_tv).getVisibility());
        // The header's count of remaining tasks reflects the completed task.
        assertEquals("5", text(board.row(0), R.id.task_left_number_2_tv));
        openFromDashboard(1);
        // Only the saved row returns; the row added just before back was not kept.
        assertEquals(3, detail.adapter.getItemCount());
        // This completed task still offers adding rows, unlike the task under audit below, which
        // hides the add button.
        assertEquals(View.VISIBLE, footer(R.id.add_tv).getVisibility());
    }

    @Test
    public void scoreDatePictureAuditAndPriorTasks() throws Exception {
        // The mobile number is kept for the audit calls further down.
        String mobile = signIn();
        openFromDashboard(3);
        // Task 3 needs an audit, so its submit button asks for review rather than completion.
        assertEquals("提交审核", text(footer(R.id.submit_tv), R.id.submit_tv));
        // Score: out of range or not a number is refused; a valid one shows with its points.
        tap(R.id.set_score_container);
        // 130 is out of range and raises the wrong-score toast.
        input("130");
        assertEquals("请填写正确的分数", getTextOfLatestToast());
        // Text that is not a number keeps the dialog open; 100 is accepted and closes it.
        assertTrue(input("abc").isShowing());
        assertFalse(input("100").isShowing());
        // A score of 100 announces 110 points, while 90 later announces 100, so the announced
        // points follow the score.
        assertEquals("审核后您将获得110积分", text(row(1), R.id.score_hint_tv));
        tap(R.id.set_date_container);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 is January and the row shows 2024/1/5.
        date.updateDate(2024, 0, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the date callback reach the row.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024/1/5", text(row(1), R.id.date_tv));

        // Task picture: pick a picture, draw, undo, change the brush, finish; it is uploaded.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A 400 by 300 PNG is written to the public pictures folder so the picker has a picture to
        // offer.
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "score.png"))) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(R.id.select_picture_container);
        IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        // The picker is built from the recorded intent so it gets the extras the detail screen
        // sent.
        Activity picker = Robolectric.buildActivity(me.nereo.multi_image_selector.MultiImageSelectorActivity.class, pick.intent).setup().get();
        FrameLayout content = (FrameLayout) picker.findViewById(android.R.id.content);
        ((ListView) ((FrameLayout) content.getChildAt(0)).getChildAt(0)).performItemClick(null, 0, 0);
        // Handing the picker's result back makes the detail screen start the editor for the chosen
        // file.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        IntentForResult editing = shadowOf(detail).getNextStartedActivityForResult();
        assertTrue(editing.intent.getStringExtra("file_path").endsWith("score.png"));

        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, editing.intent).setup().get();
        // The editor loads and scales the picture after setup; 300 ms of looper time lets that
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        layout(edit);
        // The 400 px wide picture is scaled down to fit the editor.
        assertTrue(edit.touchView.getDrawable().getIntrinsicWidth() <= edit.touchView.getWidth());
        // The stroke list is read once; the checks below rely on the view keeping this same list
        // object as strokes are added and undone.
        List<?> strokes = get(edit.touchView, "paths");
        stroke(edit.touchView);
        // One down, move and up gesture makes exactly one stroke.
        assertEquals(1, strokes.size());
        edit.findViewById(R.id.undo_tv).performClick();
        assertEquals(0, strokes.size());
        edit.findViewById(R.id.brush_width_container_4).performClick();
        // The fourth brush sets the stroke width to its swatch's width minus 4 dp in pixels.
        assertEquals(edit.findViewById(R.id.brush_width_4).getWidth() - ScreenUtils.dpToPx(4f),
                (int) (Integer) get(edit.touchView, "strokeWidth"));
        stroke(edit.touchView);
        edit.findViewById(R.id.finish_tv).performClick();
        Intent edited = shadowOf(edit).getResultIntent();
        // Finishing writes the drawn picture to a non-empty file and returns its path.
        assertTrue(new File(edited.getStringExtra("file_path")).length() > 0);
        shadowOf(detail).receiveResult(editing.intent, shadowOf(edit).getResultCode(), edited);
        // Another row is selected before the answer comes; the picture still goes to this row.
        detail.subTask = new SubTask();
        waitFor(() -> "上传成功".equals(getTextOfLatestToast()));
        // The upload is tied to the row chosen when it began, and its stored URL is the static
        // domain followed by files/.
        assertTrue(detail.task.my.get(0).image.startsWith(AppConfig.getStaticDomain() + "files/"));

        // Submit for audit; the row is then locked.
        tap(R.id.set_description_container);
        input("托福100分");
        footer(R.id.submit_tv).performClick();
        waitFor(() -> "小编正在抓紧审核您的任务哦～".equals(getTextOfLatestToast()));
        // Once a row is under audit, adding rows is hidden and edits are refused with a toast.
        assertEquals(View.GONE, footer(R.id.add_tv).getVisibility());
        tap(R.id.set_score_container);
        assertEquals("任务正在审核中，不能修改哦～", getTextOfLatestToast());
        back();

        // Rejected by the staff: reopened, the row can be edited and submitted again.
        String dId = detail.task.my.get(0).d_id;
        BackendServer.audit(mobile, dId, false);
        // A fresh dashboard loads the task again, so the rejected status comes from the server.
        board = null;
        openFromDashboard(3);
        tap(R.id.set_score_container);
        assertFalse(input("90").isShowing());
        assertEquals("审核后您将获得100积分", text(row(1), R.id.score_hint_tv));
        footer(R.id.submit_tv).performClick();
        // The resubmission has reached the server once it reports the row's auditStatus as 0.
        waitFor(() -> "0".equals(detail.task.my.get(0).auditStatus));
        back();
        // Approved: back in the app the dashboard reloads; reopened, the row is locked and the
        // announced points are added.
        BackendServer.audit(mobile, dId, true);
        // Pausing and resuming the existing dashboard makes it reload; the loadTask field is
        // cleared once that load ends.
        board.controller.pause().resume();
        waitFor(() -> get(board.dashboard, "loadTask") == null);
        openFromDashboard(3);
        tap(R.id.set_score_container);
        assertEquals("任务已审核通过，不能修改哦～", getTextOfLatestToast());
        // Reloading the profile picks up the new score; 100 matches the points announced for score
        // 90.
        SessionManager.loadProfile(null);
        waitFor(() -> "100".equals(SessionManager.getUserInfo().score));
        back();

        // A task whose prior task is not done cannot be submitted.
        openFromDashboard(4);
        tap(R.id.set_description_container);
        input("我的经历");
        footer(R.id.submit_tv).performClick();
        assertEquals("需要先提交别的任务才能提交当前任务哦～", getTextOfLatestToast());
    }

    @Test
    public void editorShowsThePictureWhenItsScaledCopyCannotBeWritten() throws Exception {
        // The picture is 400 px wide, so the editor has to make a scaled copy.
        File picture = new File(Environment.getExternalStorageDirectory(), "big.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A plain file where the copy's folder goes: the scaled copy cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "TMMFOLDER").createNewFile());
        ImageEditActivity edit = Robolectric.buildActivity(ImageEditActivity.class, new Intent().putExtra("file_path", picture.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // With the copy's folder blocked, the editor still ends up with a drawable to show.
        assertNotNull(edit.touchView.getDrawable());
    }

    /**
     * Sends one diagonal drag from (40,40) to (90,90) with rising event times, which the editor
     * records as a single stroke.
     */
    static void stroke(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 90, 90, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 90, 0));
    }

    @Test
    public void openedByIdLoadsTheTaskDeletesARowAndBacksOut() {
        signIn();
        // As the school page opens it: the school-choice task, prefilled with the school's name.
        Intent byId = new Intent().putExtra("id", "1").putExtra("title", "麻省理工学院");
        show(Robolectric.buildActivity(TaskDetailActivity.class, byId).setup().get());
        // The task loads asynchronously; calling show again idles the looper so the loaded rows
        // get bound.
        waitFor(() -> detail.task != null);
        show(detail);
        assertEquals("麻省理工学院", text(row(1), R.id.title_tv));
        tap(R.id.set_description_container);
        input("梦校");
        footer(R.id.submit_tv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetPointDialog);

        // A saved row is deleted on the server after confirming.
        row(1).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功".equals(getTextOfLatestToast()));
        detail.onBackPressed();
        // The result handed back carries the task with no rows left.
        assertEquals(0, ((Task) shadowOf(detail).getResultIntent().getSerializableExtra("result")).my.size());

        // With the server gone the load fails with a message, and back still leaves.
        withBackendStopped(() -> {
            TaskDetailActivity offline = Robolectric.buildActivity(TaskDetailActivity.class, byId).setup().get();
            waitFor(() -> "加载失败，请检查网络连接".equals(getTextOfLatestToast()));
            offline.onBackPressed();
            assertTrue(offline.isFinishing());
        });
    }
}
