/*
 * Hosts the five-step profile questionnaire: it builds the questions, prefilled from the current
 * session user, and drives a single question view through them. The navigation handler and the
 * view read and change this activity's package-visible fields directly: questions is the fixed
 * list, currentIndex is the position on screen, and questionView is read by both the handler and
 * validateAnswer. onCreate must build the list before the first question is bound, since
 * setQuestion reads questions at index 0.
 */
package com.zenvara.android.allset.initialization;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.initialization.view.ProfileInitializationQuestionView;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileInitializationActivity extends Activity {
    ProfileInitializationQuestionView questionView;
    List<ProfileQuestion> questions;
    /**
     * Index into questions of the question on screen, changed only by the navigation handler.
     */
    int currentIndex = 0;

    /**
     * Builds the five questions in display order. Ids must run 1..5 in list order, and questionCount
     * must equal the list size, because the view shows "id/questionCount" and treats id ==
     * questionCount as the last question.
     */
    private void loadQuestions() {
        questions = new ArrayList<>();
        ProfileQuestion question1 = new ProfileQuestion();
        question1.setId(1);
        question1.setQuestionCount(5);
        question1.setTitle("我想申请的是");
        question1.setPoints(50);
        question1.setKey("applyType");
        List<String> question1Options = new ArrayList<>();
        question1Options.add("研究生");
        question1Options.add("本科生");
        question1.setOptions(question1Options);
        question1.setDescription("选择后会影响任务内容，\n不可更改哦～");
        // The preselection is the index of the stored answer in the option list, or -1 when
        // nothing is stored or the stored text matches no option; for example, a stored 本科生 gives
        // 1.
        int selectedOption = -1;
        if (!StringUtils.isEmpty(SessionManager.getUserInfo().applyType)) {
            if (SessionManager.getUserInfo().applyType.equals("研究生")) {
                selectedOption = 0;
            } else if (SessionManager.getUserInfo().applyType.equals("本科生")) {
                selectedOption = 1;
            }
        }
        question1.setSelectedOption(selectedOption);

        ProfileQuestion question2 = new ProfileQuestion();
        question2.setId(2);
        question2.setQuestionCount(5);
        question2.setTitle("我是否打算DIY");
        question2.setPoints(50);
        List<String> question2Options = new ArrayList<>();
        question2Options.add("必须滴");
        question2Options.add("先瞅瞅");
        question2Options.add("懒得搞");
        question2.setOptions(question2Options);
        question2.setDescription("");
        question2.setKey("isDiy");
        // Reset before reuse so a match from the previous question cannot carry over to this one.
        selectedOption = -1;
        if (!StringUtils.isEmpty(SessionManager.getUserInfo().isDiy)) {
            if (SessionManager.getUserInfo().isDiy.equals("必须滴")) {
                selectedOption = 0;
            } else if (SessionManager.getUserInfo().isDiy.equals("先瞅瞅")) {
                selectedOption = 1;
            } else if (SessionManager.getUserInfo().isDiy.equals("懒得搞")) {
                selectedOption = 2;
            }
        }
        question2.setSelectedOption(selectedOption);

        ProfileQuestion question3 = new ProfileQuestion();
        question3.setId(3);
        question3.setQuestionCount(5);
        question3.setTitle("我的星座是");
        question3.setPoints(50);
        List<String> question3Options = new ArrayList<>();
        question3Options.add("处女座");
        question3Options.add("非处女座");
        question3Options.add("程序猿是蛇精病");
        question3.setOptions(question3Options);
        question3.setKey("horoscope");
        question3.setDescription("");
        selectedOption = -1;
        if (!StringUtils.isEmpty(SessionManager.getUserInfo().horoscope)) {
            if (SessionManager.getUserInfo().horoscope.equals("处女座")) {
                selectedOption = 0;
            } else if (SessionManager.getUserInfo().horoscope.equals("非处女座")) {
                selectedOption = 1;
            } else if (SessionManager.getUserInfo().horoscope.equals("程序猿是蛇精病")) {
                selectedOption = 2;
            }
        }
        question3.setSelectedOption(selectedOption);

        ProfileQuestion question4 = new ProfileQuestion();
        question4.setId(4);
        question4.setQuestionCount(5);
        question4.setTitle("我的姓名");
        question4.setPoints(50);
        // Text questions carry no options; a non-empty hint is what makes the view show the input
        // box, and the stored value prefills it.
        question4.setHint("请填写姓名");
        question4.setKey("name");
        question4.setDescription("请填写真实姓名，\n否则积分审核无法通过哦～");
        question4.setValue(SessionManager.getUserInfo().name);

        ProfileQuestion question5 = new ProfileQuestion();
        question5.setId(5);
        question5.setQuestionCount(5);
        question5.setTitle("我的邮箱是");
        question5.setPoints(100);
        question5.setHint("请填写邮箱");
        question5.setDescription("请填写常用邮箱，\n将为您发送积分变动通知");
        question5.setKey("email");
        question5.setValue(SessionManager.getUserInfo().email);

        // Add order is display order and must match the ids set above.
        questions.add(question1);
        questions.add(question2);
        questions.add(question3);
        questions.add(question4);
        questions.add(question5);
    }

    final boolean validateAnswer() {
        String error;
        // An answer counts when an option is picked or the trimmed text is non-empty; returning
        // false makes goNext stop before anything is stored.
        if (questionView.getSelectedOption() == -1 && StringUtils.isEmpty(questionView.getAnswer())) {
            error = "请先填写这一项的答案哦～";
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only the question keyed email gets a format check, run on the trimmed text.
        if (questionView.getQuestion().getKey().equals("email") && !StringUtils.isEmail(questionView.getAnswer())) {
            error = "您填写的邮箱不符合格式哦～";
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_initialization);
        // The list must exist before setQuestion below reads index 0.
        loadQuestions();
        questionView = (ProfileInitializationQuestionView) findViewById(R.id.question_view);
        // The navigator is set before the first question is shown, because the button listeners
        // call it with no null check.
        questionView.setNavigator(new ProfileNavigationHandler(this));
        questionView.setQuestion(questions.get(currentIndex));
    }
}
