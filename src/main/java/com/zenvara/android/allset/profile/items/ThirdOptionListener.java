/*
 * Records the third option as the dialog's choice (index 2) and marks only the third option view
 * as selected, clearing the other two.
 */
package com.zenvara.android.allset.profile.items;

import android.view.View;

class ThirdOptionListener implements View.OnClickListener {
    final OptionAnswerDialog dialog;

    ThirdOptionListener(OptionAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.selectedIndex = 2;
        dialog.option1Text.setSelected(false);
        dialog.option2Text.setSelected(false);
        dialog.option3Text.setSelected(true);
    }
}
