/*
 * Callback fired when the add button in the detail footer is tapped.
 */
package com.zenvara.android.allset.school.view;

public interface OnAddToTaskListener {
    void onAddToTask();
}
