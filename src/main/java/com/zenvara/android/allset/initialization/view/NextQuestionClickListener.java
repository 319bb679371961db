/*
 * Forwards a next-button click to the view's navigator, which validates, stores the answer, then
 * advances or submits.
 */
package com.zenvara.android.allset.initialization.view;

import android.view.View;

class NextQuestionClickListener implements View.OnClickListener {
    final ProfileInitializationQuestionView questionView;

    NextQuestionClickListener(ProfileInitializationQuestionView view) {

        questionView = view;
    }

    @Override
    public void onClick(View v) {
        questionView.navigator.goNext();
    }
}
