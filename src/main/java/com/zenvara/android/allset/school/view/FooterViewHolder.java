/*
 * Holder for the footer row of the detail list; SchoolDetailAdapter creates it for TYPE_FOOTER and
 * passes its OnAddToTaskListener, which the constructor hands to the SchoolDetailFooter so the add
 * button reports to the adapter's creator.
 */
package com.zenvara.android.allset.school.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class FooterViewHolder extends ItemViewHolder {

    final SchoolDetailAdapter adapter;

    SchoolDetailFooter footerView;

    public FooterViewHolder(SchoolDetailAdapter adapter, View itemView,
                            OnItemClickListener itemClickListener, OnItemTouchListener touchListener,
                            OnItemLongClickListener longClickListener, OnAddToTaskListener listener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast needs itemView to be a SchoolDetailFooter; any other view throws
        // ClassCastException here.
        footerView = (SchoolDetailFooter) itemView;
        footerView.setListener(listener);
    }

}
