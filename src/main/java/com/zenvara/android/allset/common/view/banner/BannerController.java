package com.zenvara.android.allset.common.view.banner;

import com.zenvara.android.allset.common.view.banner.network.NetworkImageIndicatorView;

/**
 * Auto-scroll of a banner: after the first delay, then at each interval, the banner moves to its
 * next image (the last one wraps to the first), scrollCount times at most. The timer is kept by the
 * banner view, so a new controller on the same view replaces the old one's timer.
 */
public class BannerController implements Runnable {

    private final NetworkImageIndicatorView banner;
    private boolean autoScroll;
    private int scrollCount;
    private long firstDelay;
    private long interval;

    public BannerController(NetworkImageIndicatorView banner) {
        this.banner = banner;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void setScrollCount(int scrollCount) {
        this.scrollCount = scrollCount;
    }

    public void setInterval(long firstDelay, long interval) {
        this.firstDelay = firstDelay;
        this.interval = interval;
    }

    public void start() {
        banner.postAutoScroll(this, firstDelay);
    }

    @Override
    public void run() {
        if (!autoScroll || scrollCount <= 0) {
            return;
        }
        // A banner with fewer than two images waits for its images without counting a move.
        if (banner.getCount() > 1) {
            banner.setCurrentItem((banner.getCurrentItem() + 1) % banner.getCount());
            scrollCount--;
        }
        banner.postAutoScroll(this, interval);
    }
}
