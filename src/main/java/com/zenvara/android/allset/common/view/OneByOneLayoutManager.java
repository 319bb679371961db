package com.zenvara.android.allset.common.view;

import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvara.android.allset.common.image.ScreenUtils;

/**
 * Flow layout: places children left to right and starts a new row when a child would pass the
 * screen width. Then resizes the RecyclerView to fit.
 */
public class OneByOneLayoutManager extends RecyclerView.LayoutManager {

    private RecyclerView recyclerView;

    public OneByOneLayoutManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is fetched and laid out on each pass, including ones off screen.
        detachAndScrapAttachedViews(recycler);
        int bottom = 0;
        int top = 0;
        int left = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            // The measured size already includes the child's padding.
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            child.invalidate();
            // wrap to the next row when the child would run past the screen width
            if (left + width > ScreenUtils.getScreenWidth()) {
                // The new row starts below by the height of the child that wraps.
                top += height;
                left = 0;
            }
            layoutDecorated(child, left, top, left + width, top + height);
            left += width;
            bottom = height + top;
        }
        // Height is the bottom of the last row. For example, two rows 40 px high give top 40,
        // bottom 80, so height 80.
        recyclerView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, bottom));
        recyclerView.requestLayout();
    }

}
