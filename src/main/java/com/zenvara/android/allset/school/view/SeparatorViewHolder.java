/*
 * Holder for the gap row that SchoolDetailAdapter places between the two halves of the info items;
 * it binds nothing and only keeps the inflated view and its adapter.
 */
package com.zenvara.android.allset.school.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class SeparatorViewHolder extends ItemViewHolder {

    final SchoolDetailAdapter adapter;

    View separatorView;

    public SeparatorViewHolder(SchoolDetailAdapter adapter, View itemView, OnItemClickListener itemClickListener,
                               OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // Kept as a plain View because the separator is inflated from a layout rather than built
        // from a custom view class.
        this.separatorView = itemView;
    }

}
