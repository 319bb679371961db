/*
 * Holds an achievement tile already cast to AchievementItemView, so bindHolder can fill it without
 * another cast. It also keeps a reference to its adapter and passes the three listeners on to
 * ItemViewHolder.
 */
package com.zenvara.android.allset.achievement.view;

import android.view.View;

import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class AchievementViewHolder extends ItemViewHolder {

    AchievementItemView itemView;
    
    final AchievementAdapter adapter;
    
    public AchievementViewHolder(AchievementAdapter adapter, View itemView,
            OnItemClickListener itemClickListener, OnItemTouchListener touchListener,
            OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        // The cast throws ClassCastException if the view is not an AchievementItemView.
        // createHolder always passes one.
        this.itemView = (AchievementItemView) itemView;
    }
}
