/*
 * Records the second option as the dialog's choice (index 1) and marks only the second option view
 * as selected, clearing the other two.
 */
package com.zenvara.android.allset.profile.items;

import android.view.View;

class SecondOptionListener implements View.OnClickListener {
    final OptionAnswerDialog dialog;

    SecondOptionListener(OptionAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.selectedIndex = 1;
        dialog.option1Text.setSelected(false);
        dialog.option2Text.setSelected(true);
        dialog.option3Text.setSelected(false);
    }
}
