/*
 * Moves the activity between questions in answer to the view's back and next buttons, storing each
 * answer in both the question and the session user before moving on. When next is pressed on the
 * last question, the profile is saved and an answer submit callback handles the result.
 */
package com.zenvara.android.allset.initialization;

import com.zenvara.android.allset.initialization.view.QuestionNavigator;
import com.zenvara.android.allset.login.account.SessionManager;

class ProfileNavigationHandler implements QuestionNavigator {
    final ProfileInitializationActivity activity;

    ProfileNavigationHandler(ProfileInitializationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void goPrevious() {
        // The view hides the back button on the first question, which keeps this decrement from
        // going below 0.
        activity.currentIndex--;
        activity.questionView.setQuestion(activity.questions.get(activity.currentIndex));
    }

    @Override
    public void goNext() {
        if (!activity.validateAnswer())
            return;
        boolean isEnd = false;
        ProfileQuestion currentQuestion = activity.questions.get(activity.currentIndex);
        // A picked option wins: its text, not its index, is written to the user field named by the
        // question key; otherwise the trimmed typed text is stored.
        if (activity.questionView.getSelectedOption() != -1) {
            currentQuestion.setSelectedOption(activity.questionView.getSelectedOption());
            SessionManager.getUserInfo().setField(activity.questionView.getQuestion().getKey(), currentQuestion.getOptions().get(currentQuestion.getSelectedOption()));
        } else {
            currentQuestion.setValue(activity.questionView.getAnswer());
            SessionManager.getUserInfo().setField(activity.questionView.getQuestion().getKey(), currentQuestion.getValue());
        }
        if (activity.currentIndex != activity.questions.size() - 1) {
            activity.currentIndex++;
            activity.questionView.setQuestion(activity.questions.get(activity.currentIndex));
        } else {
            isEnd = true;
        }
        if (isEnd) {
            SessionManager.saveProfile(null, new AnswerSubmitCallback(this));
        }
    }
}
