/*
 * Robolectric tests for the Q&A page, which drawer row 7 shows, and for asking a question from it.
 * They use DrawerJobsTest's helpers to start the drawer activity and tap rows. They use
 * BackendServer to stop and restart the server on the app's configured port and to read what was
 * stored. One test covers the loaded list, the offline failure toast and a reload on resume. The
 * other covers the login gate, the checks on contact choice and question, and the record sent.
 */
package com.zenvara.android.allset.QA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.DrawerContainer.DrawerJobsTest;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.config.AppConfig;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import backend.BackendServer;

/** Q&A list and asking a question, from the drawer's Q&A row. */
public class QAJobsTest extends AppTestCase {

    /**
     * `tapRow` leaves the drawer closed, so `page` then returns the Q&A page.
     */
    static View qaPage(DrawerContainerAcitivty a) {
        DrawerJobsTest.tapRow(a, 7);
        return DrawerJobsTest.page(a);
    }

    @Test
    public void qaListShowsHeadImageAndAnsweredQuestionsOrWhyItFailed() {
        signUp(newMobile(), "123456");
        DrawerContainerAcitivty a = DrawerJobsTest.start();
        View page = qaPage(a);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.qa_rv);
        // More than one item means questions have arrived besides the head image at position 0,
        // and the total is then checked to be 4.
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(4, list.getAdapter().getItemCount());
        // An exact height of 20000 px lets all 4 items be laid out as children, so `getChildAt`
        // lines up with adapter positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), 20000);
        assertTrue(list.getChildAt(0) instanceof ImageView);
        assertEquals("托福多少分可以申请美国前三十的学校？", text(list.getChildAt(1), R.id.question_tv));
        assertEquals("一般建议100分以上，单项不低于22分，具体以学校官网要求为准。", text(list.getChildAt(1), R.id.answer_tv));

        // The same page in a new session while the server is unreachable.
        ActivityController<DrawerContainerAcitivty> bc = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup();
        DrawerContainerAcitivty b = bc.get();
        // The port comes from the configured domain, so the server the app talks to is the one
        // stopped and restarted.
        int port = URI.create(AppConfig.getDynamicDomain()).getPort();
        // The server on that port is stopped at once, so every load in activity b fails.
        BackendServer.start(port).stop();
        DrawerJobsTest.open(b);
        // Opening the drawer refreshes the header, which fails first.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        final RecyclerView empty = (RecyclerView) qaPage(b).findViewById(R.id.qa_rv);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("加载失败，请检查网络连接", ShadowToast.getTextOfLatestToast());
        // With the server back, the empty list loads when the screen comes back to the front.
        BackendServer.start(port);
        // Pause then resume brings the screen back to the front, which reloads the empty list now
        // that the server answers.
        bc.pause().resume();
        waitFor(() -> empty.getAdapter().getItemCount() == 4);
    }

    @Test
    public void askingNeedsTokenContactAndQuestionThenSendsBothContacts() {
        // Nothing is signed up yet, so asking a question leads to the login screen.
        DrawerContainerAcitivty guest = DrawerJobsTest.start();
        qaPage(guest).findViewById(R.id.ask_question_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        String mobile = newMobile();
        UserInfo user = signUp(mobile, "123456");
        // The e-mail the user filled in on the profile page.
        user.email = "xiaoming@example.com";
        // A one-element array lets the callback lambda flag that the profile save finished.
        final boolean[] saved = new boolean[1];
        SessionManager.saveProfile(user, (status, code, msg, raw, obj) -> saved[0] = true);
        waitFor(() -> saved[0]);
        DrawerContainerAcitivty a = DrawerJobsTest.start();
        qaPage(a).findViewById(R.id.ask_question_tv).performClick();
        Intent ask = shadowOf(a).getNextStartedActivity();
        assertEquals(AskQuestionActivity.class.getName(), ask.getComponent().getClassName());
        AskQuestionActivity q = Robolectric.buildActivity(AskQuestionActivity.class, ask).setup().get();
        assertEquals("手机 " + mobile, text(q.getWindow().getDecorView(), R.id.mobile_tv));
        assertEquals("邮箱 xiaoming@example.com", text(q.getWindow().getDecorView(), R.id.email_tv));

        View mobileRow = q.findViewById(R.id.mobile_container);
        View emailRow = q.findViewById(R.id.email_container);
        View submit = q.findViewById(R.id.submit_tv);
        // Both contact rows start selected, and one click each clears them, so submitting with
        // none chosen only shows a toast.
        mobileRow.performClick();
        emailRow.performClick();
        submit.performClick();
        assertEquals("请至少选择一种联系方式", ShadowToast.getTextOfLatestToast());
        // Clicking again selects both rows, and a question of spaces alone still counts as empty.
        mobileRow.performClick();
        emailRow.performClick();
        ((EditText) q.findViewById(R.id.question_et)).setText("   ");
        submit.performClick();
        assertEquals("请填写您的问题", ShadowToast.getTextOfLatestToast());

        ((EditText) q.findViewById(R.id.question_et)).setText(" 托福要考几次？ ");
        // Surrounding spaces are dropped before sending, since the backend finds the record by the
        // trimmed text.
        submit.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The stored record carries both contacts, `tel` and `email`, plus the user's id.
        JSONObject stored = JSON.parseObject(BackendServer.asked("托福要考几次？"));
        assertEquals(mobile, stored.getString("tel"));
        assertEquals("xiaoming@example.com", stored.getString("email"));
        assertEquals(user.userid, stored.getString("userid"));
        Dialog done = ShadowDialog.getLatestDialog();
        // The activity stays open until the success dialog's confirm button is pressed.
        assertFalse(q.isFinishing());
        done.findViewById(R.id.confirm_btn).performClick();
        assertTrue(q.isFinishing());
    }
}
