/*
 * Holder for the header row of the detail list, keeping the SchoolDetailHeader typed so the
 * adapter's bind step can call setDetail on it without a cast.
 */
package com.zenvara.android.allset.school.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class HeaderViewHolder extends ItemViewHolder {

    final SchoolDetailAdapter adapter;

    SchoolDetailHeader headerView;

    public HeaderViewHolder(SchoolDetailAdapter adapter, View itemView, OnItemClickListener itemClickListener,
                            OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The item view must be a SchoolDetailHeader; SchoolDetailAdapter creates one for
        // TYPE_HEADER.
        headerView = (SchoolDetailHeader) itemView;
    }

}
