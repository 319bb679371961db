/*
 * Receives the footer's add and submit taps and reports whether submit should currently be
 * enabled.
 */
package com.zenvara.android.allset.TaskDetail.view;

public interface TaskDetailFooterCallback {
    boolean isSubmitEnabled();

    void onAddClicked();

    void onSubmitClicked();
}
