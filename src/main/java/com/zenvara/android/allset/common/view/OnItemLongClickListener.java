/*
 * Handles a long press on an item; returning true consumes the press.
 */
package com.zenvara.android.allset.common.view;

import android.view.View;

public interface OnItemLongClickListener {
    boolean onItemLongClick(View view, int position);
}
