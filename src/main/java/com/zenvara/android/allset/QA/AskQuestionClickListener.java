/*
 * Click handler for the Q&A ask button. A user without a session is sent to LoginActivity with the
 * invalid-token extra set to true, while a logged-in user goes to AskQuestionActivity, whose
 * contact labels read the session's user info.
 */
package com.zenvara.android.allset.QA;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;

class AskQuestionClickListener implements View.OnClickListener {
    final QAFragment fragment;
    AskQuestionClickListener(QAFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if (!SessionManager.isLoggedIn()) {
            Intent intent = new Intent(this.fragment.activity, LoginActivity.class);
            intent.putExtra(LoginActivity.INVALID_TOKEN_EXTRA, true);
            this.fragment.activity.startActivity(intent);
        } else {
            Intent intent = new Intent(this.fragment.activity, AskQuestionActivity.class);
            this.fragment.activity.startActivity(intent);
        }
    }
}
