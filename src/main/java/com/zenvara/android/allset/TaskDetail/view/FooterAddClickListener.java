/*
 * Forwards a tap on the footer's add button to the footer's callback, which must be set before the
 * first tap.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.view.View;

class FooterAddClickListener implements View.OnClickListener {
    final TaskDetailFooter footer;

    FooterAddClickListener(TaskDetailFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        this.footer.callback.onAddClicked();
    }
}
