/*
 * Records the first option as the dialog's choice (index 0) and marks only the first option view
 * as selected, clearing the other two.
 */
package com.zenvara.android.allset.profile.items;

import android.view.View;

class FirstOptionListener implements View.OnClickListener {
    final OptionAnswerDialog dialog;

    FirstOptionListener(OptionAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.selectedIndex = 0;
        dialog.option1Text.setSelected(true);
        dialog.option2Text.setSelected(false);
        dialog.option3Text.setSelected(false);
    }
}
