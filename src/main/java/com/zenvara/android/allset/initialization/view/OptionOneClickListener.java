/*
 * Marks the first option as chosen: it sets the view's selectedOption to 0 and makes the first
 * option the only selected one of the three.
 */
package com.zenvara.android.allset.initialization.view;

import android.view.View;

class OptionOneClickListener implements View.OnClickListener {
    final ProfileInitializationQuestionView questionView;

    OptionOneClickListener(ProfileInitializationQuestionView view) {

        questionView = view;
    }

    @Override
    public void onClick(View v) {
        questionView.selectedOption = 0;
        questionView.optionOne.setSelected(true);
        questionView.optionTwo.setSelected(false);
        questionView.optionThree.setSelected(false);
    }
}
