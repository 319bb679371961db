/*
 * Adds a quarter-screen-width gap before the first achievement and after the last, so the
 * horizontal list can scroll its end items inward; other items keep the zero offsets set by the
 * superclass.
 */
package com.zenvara.android.allset.achievement;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvara.android.allset.common.image.ScreenUtils;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    final AchievementPage page;

    ItemSpacingDecoration(AchievementPage page) {
        this.page = page;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Extra space of a quarter screen width before the first item and after the last one.
        int position = parent.getChildLayoutPosition(view);
        if (position == 0) {
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.left = ScreenUtils.getScreenWidth() / 4;
            outRect.right = 0;
        } else if (position == page.achievements.size() - 1) {
            outRect.right = ScreenUtils.getScreenWidth() / 4;
            outRect.top = 0;
            outRect.bottom = 0;
            outRect.left = 0;
        }
    }
}
