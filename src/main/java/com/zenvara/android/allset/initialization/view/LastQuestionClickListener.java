/*
 * Forwards a back-button click to the view's navigator, which shows the previous question.
 */
package com.zenvara.android.allset.initialization.view;

import android.view.View;

class LastQuestionClickListener implements View.OnClickListener {
    final ProfileInitializationQuestionView questionView;

    LastQuestionClickListener(ProfileInitializationQuestionView view) {

        questionView = view;
    }

    @Override
    public void onClick(View v) {
        questionView.navigator.goPrevious();
    }
}
