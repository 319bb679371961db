/*
 * Callback receiving the zero-based index, 0 to 5, of the newly chosen filter.
 */
package com.zenvara.android.allset.school.view;

public interface FilterSelectListener {
    void onFilterSelected(int index);
}
