/*
 * Gives grid cells spacing based on their position in a two-column layout.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvara.android.allset.common.image.ScreenUtils;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final CategoryDetailActivity activity;

    ItemSpacingDecoration(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position, so even positions fall in the left column and odd ones in the
        // right.
        int itemPosition = parent.getChildLayoutPosition(view);
        // Positions 0 and 1 form the first row and get a 10dp top margin, while later rows get 5
        // pixels.
        if (itemPosition < 2) {
            outRect.top = ScreenUtils.dpToPx(10.0f);
        } else {
            outRect.top = 5;
        }
        // For example, position 3 is odd and so is a right cell: 4dp on the left, 8dp on the
        // right. Together with its neighbour's 4dp right offset, this gives an 8dp gap between
        // columns that matches the 8dp outer edges.
        if (itemPosition % 2 == 0) {
            outRect.left = ScreenUtils.dpToPx(8.0f);
            outRect.right = ScreenUtils.dpToPx(4.0f);
            outRect.bottom = ScreenUtils.dpToPx(5.0f);
        } else {
            outRect.left = ScreenUtils.dpToPx(4.0f);
            outRect.right = ScreenUtils.dpToPx(8.0f);
            outRect.bottom = ScreenUtils.dpToPx(5.0f);
        }
    }
}
