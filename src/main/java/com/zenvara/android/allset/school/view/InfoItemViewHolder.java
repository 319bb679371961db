/*
 * Holder for one label/value row of the detail list; its itemView field, typed as
 * SchoolDetailItemView, hides the inherited itemView so the bind step can call setItem directly.
 */
package com.zenvara.android.allset.school.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class InfoItemViewHolder extends ItemViewHolder {

    final SchoolDetailAdapter adapter;

    SchoolDetailItemView itemView;

    public InfoItemViewHolder(SchoolDetailAdapter adapter, View itemView, OnItemClickListener itemClickListener,
                              OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The explicit this. is needed because the parameter has the same name as the field.
        this.itemView = (SchoolDetailItemView) itemView;
    }

}
