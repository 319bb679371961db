/*
 * Holds the single button view of the last row in the profile list. The adapter creates this row
 * for the position after all items.
 */
package com.zenvara.android.allset.profile.items;

import android.view.View;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class BottomButtonViewHolder extends com.zenvara.android.allset.common.view.ItemViewHolder {
    final ProfileAdapter adapter;
    /**
     * The button from the bottom row layout. ProfileAdapter.bindItemViewHolder does not touch this
     * row, so it always shows the layout's own content.
     */
    public TextView achievementButton;

    public BottomButtonViewHolder(ProfileAdapter adapter, View itemView, OnItemClickListener itemClickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // No click handling is attached here. Clicks go through the listeners handed to
        // the base ItemViewHolder.
        achievementButton = (TextView) itemView.findViewById(R.id.get_achievement_btn);
    }
}
