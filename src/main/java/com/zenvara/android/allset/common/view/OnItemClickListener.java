/*
 * Receives an item view and its adapter position when it is clicked.
 */
package com.zenvara.android.allset.common.view;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
