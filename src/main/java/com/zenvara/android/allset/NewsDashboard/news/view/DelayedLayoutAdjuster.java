/*
 * Shrinks a news card's abstract text view after a layout pass has shown the author line running
 * past the card's bottom by offset pixels. NewsItemLayoutListener posts it on the main handler,
 * and it reaches the abstract view through that listener's itemView, so it must run after that
 * view has been measured.
 */
package com.zenvara.android.allset.NewsDashboard.news.view;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

class DelayedLayoutAdjuster implements Runnable {
    final int offset;
    final NewsItemLayoutListener listener;

    DelayedLayoutAdjuster(NewsItemLayoutListener listener, int offset) {
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams params;
        // The new height is the measured height minus the overflow, e.g. 400 px tall with offset
        // 60 gives 340. The rule and margins repeat the ones set in NewsItemView.bind, so only the
        // height changes.
        params = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, this.listener.itemView.abstractView.getHeight
                () - offset);
        params.addRule(RelativeLayout.BELOW, R.id.title_tv);
        params.setMargins(ScreenUtils.dpToPx(35), ScreenUtils.dpToPx(20), ScreenUtils
                .dpToPx(35), 0);
        this.listener.itemView.abstractView.setLayoutParams(params);
        this.listener.itemView.abstractView.setEllipsize(TextUtils.TruncateAt.END);
        // Evaluated left to right, this is the line count minus (offset * 2) / text size: 12
        // lines, offset 60 and text size 30 give 12 - 120 / 30 = 8 lines, with the cut text
        // ellipsized at the end.
        this.listener.itemView.abstractView.setMaxLines(this.listener.itemView.abstractView.getLineCount
                () - offset * 2 / (int) this.listener.itemView.abstractView
                .getTextSize());

        this.listener.itemView.abstractView.invalidate();
    }
}
