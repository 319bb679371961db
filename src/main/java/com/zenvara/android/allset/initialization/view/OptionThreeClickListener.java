/*
 * Marks the third option as chosen: it sets selectedOption to 2 and clears the other two, so
 * goNext later stores the third option's text.
 */
package com.zenvara.android.allset.initialization.view;

import android.view.View;

class OptionThreeClickListener implements View.OnClickListener {
    final ProfileInitializationQuestionView questionView;

    OptionThreeClickListener(ProfileInitializationQuestionView view) {

        questionView = view;
    }

    @Override
    public void onClick(View v) {
        questionView.selectedOption = 2;
        questionView.optionOne.setSelected(false);
        questionView.optionTwo.setSelected(false);
        questionView.optionThree.setSelected(true);
    }
}
