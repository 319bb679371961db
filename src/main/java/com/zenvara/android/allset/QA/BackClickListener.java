/*
 * Click handler for the back label that calls the activity's onBackPressed, the same method the
 * system back key triggers.
 */
package com.zenvara.android.allset.QA;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AskQuestionActivity activity;
    BackClickListener(AskQuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
