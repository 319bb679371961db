/*
 * Holder for one school list row, keeping the SchoolItemView typed so SchoolListAdapter can call
 * setSchool on it during bind.
 */
package com.zenvara.android.allset.school.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class SchoolListViewHolder extends ItemViewHolder {

    final SchoolListAdapter adapter;

    SchoolItemView schoolView;

    public SchoolListViewHolder(SchoolListAdapter adapter, View itemView, OnItemClickListener itemClickListener,
                                OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast throws ClassCastException unless the adapter passes a SchoolItemView, which
        // createItemViewHolder does.
        schoolView = (SchoolItemView) itemView;
    }

}
