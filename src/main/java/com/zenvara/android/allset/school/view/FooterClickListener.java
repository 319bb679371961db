/*
 * Forwards a tap on the footer's add button to the footer's OnAddToTaskListener, which must be set
 * before the tap.
 */
package com.zenvara.android.allset.school.view;

import android.view.View;

class FooterClickListener implements View.OnClickListener {

    final SchoolDetailFooter footer;

    FooterClickListener(SchoolDetailFooter footer) {
        this.footer = footer;
    }

    @Override
    public void onClick(View v) {
        footer.listener.onAddToTask();
    }

}
