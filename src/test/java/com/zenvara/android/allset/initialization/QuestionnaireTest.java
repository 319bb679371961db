/*
 * Walks the profile questionnaire through all five questions. It checks that an empty answer is
 * refused, that going back keeps an answer, and that the email is validated before the save. After
 * saving, the points dialog leads to the drawer screen. The answers are then compared against a
 * fresh profile load from the server. view and next both read the single activity field, so the
 * activity must be built first.
 */
package com.zenvara.android.allset.initialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.login.account.LoginStatus;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The five questions, their checks, the save and the 300-point dialog. */
public class QuestionnaireTest extends AppTestCase {

    private Activity activity;

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    private void next() {
        view(R.id.next_question_tv).performClick();
    }

    @Test
    public void fiveQuestionsSavedWithPoints() {
        signUp(newMobile(), "secret1");
        // A horoscope without an apply type (e.g. from the profile page) preselects question 3 only.
        SessionManager.getUserInfo().horoscope = "处女座";
        activity = Robolectric.buildActivity(ProfileInitializationActivity.class).setup().get();
        assertEquals("1/5 我想申请的是", view(R.id.question_tv).getText().toString());
        // Question 1 has no answer selected in advance.
        assertFalse(view(R.id.option1).isSelected() || view(R.id.option2).isSelected());
        next();
        assertEquals("请先填写这一项的答案哦～", ShadowToast.getTextOfLatestToast());
        view(R.id.option2).performClick();
        next();
        assertEquals("2/5 我是否打算DIY", view(R.id.question_tv).getText().toString());
        view(R.id.option1).performClick();
        view(R.id.last_question_tv).performClick();
        // Going back from question 2 shows question 1 with its earlier answer still selected.
        assertTrue(view(R.id.option2).isSelected());
        next();
        view(R.id.option1).performClick();
        next();
        // Question 3 opens with the option matching the preset horoscope selected.
        assertTrue(view(R.id.option1).isSelected());
        // Choosing option 3 replaces that preselection, as the saved horoscope later shows.
        view(R.id.option3).performClick();
        next();
        assertEquals("4/5 我的姓名", view(R.id.question_tv).getText().toString());
        // Clears earlier toasts so the next check sees only the toast raised by this click.
        ShadowToast.reset();
        next();
        assertEquals("请先填写这一项的答案哦～", ShadowToast.getTextOfLatestToast());
        view(R.id.answer_et).setText("小明");
        next();
        // The name is accepted; on the last question, the email, the button reads finish.
        assertEquals("完成", view(R.id.next_question_tv).getText().toString());
        // An address without @ is refused with the email-format toast.
        view(R.id.answer_et).setText("xiaoming.example.com");
        next();
        assertEquals("您填写的邮箱不符合格式哦～", ShadowToast.getTextOfLatestToast());
        view(R.id.answer_et).setText("xiaoming@example.com");
        next();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("300pts", ((TextView) dialog.findViewById(R.id.points_tv)).getText().toString());
        TextView start = (TextView) dialog.findViewById(R.id.confirm_btn);
        assertEquals("开始齐活儿", start.getText().toString());
        start.performClick();
        assertEquals(DrawerContainerAcitivty.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The answers come back from the server.
        SessionManager.setUserInfo(new UserInfo());
        final LoginStatus[] loaded = new LoginStatus[1];
        SessionManager.loadProfile((status, code, message, raw, obj) -> loaded[0] = status);
        waitFor(() -> loaded[0] != null);
        UserInfo user = SessionManager.getUserInfo();
        // All six fields are joined into one string so a single mismatch shows every value.
        assertEquals("本科生|必须滴|程序猿是蛇精病|小明|xiaoming@example.com|300", user.applyType + "|" + user.isDiy
                + "|" + user.horoscope + "|" + user.name + "|" + user.email + "|" + user.score);
    }
}
