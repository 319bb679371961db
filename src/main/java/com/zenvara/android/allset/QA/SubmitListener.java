/*
 * Submit button handler for the ask-question form. It ignores taps while activity.pendingSubmit is
 * set. Otherwise it checks that at least one contact method is chosen and that the trimmed
 * question is not blank, then starts a QASaveRequest that reports to a new SubmitCallback.
 */
package com.zenvara.android.allset.QA;

import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.QA.request.QASaveParameter;
import com.zenvara.android.allset.QA.request.QASaveRequest;
import com.zenvara.android.allset.login.account.SessionManager;

class SubmitListener implements View.OnClickListener {
    final AskQuestionActivity activity;
    SubmitListener(AskQuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if(this.activity.pendingSubmit == null) {
            // The checks run in this order, so with no contact method chosen that toast appears
            // even when the question is also empty.
            if(!this.activity.mobileChecked && !this.activity.emailChecked) {
                Toast.makeText(this.activity, "请至少选择一种联系方式", Toast.LENGTH_SHORT).show();
            } else if(this.activity.questionInput.getText().toString().trim().length() == 0) {
                Toast.makeText(this.activity, "请填写您的问题", Toast.LENGTH_SHORT).show();
            } else {
                this.activity.pendingSubmit = new QASaveRequest(activity, new SubmitCallback(this));
                // A contact method that is not checked is sent as an empty string rather than left
                // out. For example, with only mobile checked the request carries an empty email
                // and the session's mobile number.
                this.activity.pendingSubmit.execute(
                        new QASaveParameter(
                                this.activity.questionInput.getText().toString().trim(),
                                this.activity.emailChecked ? SessionManager.getUserInfo().email : "",
                                this.activity.mobileChecked ? SessionManager.getUserInfo().mobile : "")
                                .combineParams());
            }
        }
    }
}
