package com.zenvara.android.allset.NewsDashboard.news.view;

import android.view.ViewTreeObserver;

import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.tools.Handlers;

/**
 * Layout Listener for NewsItemView
 * After a layout pass, checks whether the abstract text pushes the author line out of the
 * view. If so, a DelayedLayoutAdjuster is posted to shrink the abstract.
 * @see DelayedLayoutAdjuster
 */
class NewsItemLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewsItemView itemView;
    NewsItemLayoutListener(NewsItemView view) {
        this.itemView = view;
    }
    @Override
    public void onGlobalLayout() {
        // Removing itself first makes each registration run only once, so the adjustment below
        // cannot trigger itself again.
        itemView.getViewTreeObserver().removeGlobalOnLayoutListener(itemView.layoutListener);

        // How far the author line plus a 12dp bottom gap reaches past the view. E.g. author at
        // y=900, 40px tall, view 920px, 12dp=24px gives offset 44.
        int offset = (int) itemView.authorView.getY() + itemView.authorView.getHeight() -
                itemView.getHeight() + ScreenUtils.dpToPx(12);
        if (offset > 0) {
            // The adjustment runs 100ms later on the main thread, not inside the layout callback.
            Handlers.getMainHandler().postDelayed(new DelayedLayoutAdjuster(this, offset), 100);
        }
    }
}
