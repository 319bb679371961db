/*
 * Tracks the list's horizontal scroll in the page's scrollOffset and, whenever scrolling stops,
 * snaps to a half-screen step and shows the matching achievement's description.
 */
package com.zenvara.android.allset.achievement;

import android.support.v7.widget.RecyclerView;

import com.zenvara.android.allset.common.image.ScreenUtils;

class ScrollListener extends RecyclerView.OnScrollListener {

    final AchievementPage page;

    ScrollListener(AchievementPage page) {
        this.page = page;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Snap to the nearest multiple of half the screen width and show that item's description.
            int step = ScreenUtils.getScreenWidth() / 2;
            int finalValue;
            // With a 1080 px screen, step is 540. An offset of 800 leaves 260, under 270, so it
            // snaps back to 540 and shows item 1. An offset of 820 leaves 280, so it goes on to
            // 1080 and shows item 2.
            if (page.scrollOffset % step < step / 2) {
                finalValue = (page.scrollOffset / step) * step;
            } else {
                finalValue = (page.scrollOffset / step + 1) * step;
            }
            if (finalValue != page.scrollOffset) {
                recyclerView.smoothScrollBy(finalValue - page.scrollOffset, 0);
            }
            page.abstractText.setText(page.achievements.get(finalValue / step).description);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        page.scrollOffset += dx;
    }
}
