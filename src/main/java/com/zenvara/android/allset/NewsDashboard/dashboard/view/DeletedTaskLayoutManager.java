/*
 * Lays out RecyclerView children left to right from (startX, startY), wrapping to a new row when
 * the next child would pass the screen width minus rightMargin. onLayoutChildren places every item
 * at once, records contentHeight and resets scrolledDistance. scrollVerticallyBy uses both values
 * to clamp vertical scrolling between the top and contentHeight minus the RecyclerView's height.
 * Each wrap moves currentY down by the height of the child that wraps.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvara.android.allset.common.image.ScreenUtils;

public class DeletedTaskLayoutManager extends RecyclerView.LayoutManager {
    int startX;
    int startY;
    int rightMargin;
    int bottomMargin;
    /**
     * Pixels scrolled down from the top; reset to 0 on each layout and kept by scrollVerticallyBy
     * between 0 and the scroll limit.
     */
    int scrolledDistance;
    /**
     * Bottom edge of the last row in layout coordinates; set only when there is at least one item.
     */
    int contentHeight;
    public DeletedTaskLayoutManager(int startX,int startY, int rightMargin, int bottomMargin) {
        this.startX = startX;
        this.startY = startY;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(37));
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        // Children are placed from the top again, so the scroll starts again from 0.
        scrolledDistance = 0;
        int currentX = startX,currentY = startY;
        for (int i = 0; i<getItemCount();i++){
            final View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child,0,0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Wrap example: screen width 1080, rightMargin 40, currentX 900 and width 200 give
            // 1100 > 1040, so the child starts a new row at startX.
            if (currentX + width > ScreenUtils.getScreenWidth() - rightMargin){
                currentX = startX;
                currentY = currentY+height;
            }
            layoutDecorated(child,currentX,currentY,currentX+width,currentY+height);
            currentX = currentX+width;
        }
        // With no items there is no last item to measure.
        if (getItemCount() == 0) {
            return;
        }
        // The last item's measured height, added to the last row's top, gives the content bottom.
        final View child = recycler.getViewForPosition(getItemCount() - 1);
        contentHeight = currentY+getDecoratedMeasuredHeight(child);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }

        final View topView = getChildAt(0);
        final View bottomView = getChildAt(getChildCount() - 1);


        int decoratedBottom =getDecoratedBottom(bottomView);
        int decoratedTop = getDecoratedTop(topView);
        // Scrolls only when the attached children span more than the padded height; a list that
        // fits returns 0.
        if (decoratedBottom - decoratedTop > getHeight() - getPaddingBottom() - getPaddingTop()){
            // Scroll limit: contentHeight 1500 in a 1000-pixel-high RecyclerView allows 500 pixels
            // of scroll.
            int maxScrollHeight = contentHeight - ((RecyclerView)bottomView.getParent()).getHeight();

            int willScroll = dy;

            // Positive dy moves the content up, so children get a negative offset capped by the
            // remaining distance; for a max of 500, 450 already scrolled and dy of 100, willScroll
            // is -50.
            if (dy > 0){

                Rect bound = new Rect();
                getChildAt(getChildCount() - 1).getGlobalVisibleRect(bound);

                if (scrolledDistance < maxScrollHeight){
                    int residue = maxScrollHeight - scrolledDistance;
                    willScroll = -Math.min(dy,residue);
                }

                else{
                    willScroll = 0;
                }
            }
            else {
                // Scrolling back up is capped at scrolledDistance, so the first row never goes
                // below its layout position; with 30 scrolled and dy of -100, the offset is 30.
                if (-dy < scrolledDistance){
                    willScroll = -dy;
                }
                else {
                    willScroll = scrolledDistance;
                }
            }

            offsetChildrenVertical(willScroll);
            scrolledDistance += -willScroll;
            // The distance scrolled has the sign of dy, the opposite of the children's offset.
            return -willScroll;
        }
        else {
            return 0;
        }
    }
}
