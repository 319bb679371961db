/*
 * Marks the second option as chosen: it sets selectedOption to 1 and makes the second option the
 * only selected one of the three.
 */
package com.zenvara.android.allset.initialization.view;

import android.view.View;

class OptionTwoClickListener implements View.OnClickListener {
    final ProfileInitializationQuestionView questionView;

    OptionTwoClickListener(ProfileInitializationQuestionView view) {

        questionView = view;
    }

    @Override
    public void onClick(View v) {
        questionView.selectedOption = 1;
        questionView.optionOne.setSelected(false);
        questionView.optionTwo.setSelected(true);
        questionView.optionThree.setSelected(false);
    }
}
