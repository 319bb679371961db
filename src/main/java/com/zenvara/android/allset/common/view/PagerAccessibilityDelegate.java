/*
 * Makes VerticalViewPager appear to accessibility services as a ViewPager and lets them page it.
 * Scrollability comes from the adapter's page count, the offered scroll actions from
 * canScrollInDirection, and performed actions move currentItem by one page through setCurrentItem.
 */
package com.zenvara.android.allset.common.view;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    final VerticalViewPager pager;

    PagerAccessibilityDelegate(VerticalViewPager pager) {
        super();
        this.pager = pager;
    }

    private boolean canScroll() {
        // A pager with no adapter, or with a single page, is reported as not scrollable.
        return (pager.adapter != null) &&
                (pager.adapter.getCount() > 1);
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        // Reports the standard ViewPager class name instead of this view's own.
        event.setClassName(ViewPager.class.getName());
        AccessibilityRecordCompat record = AccessibilityEventCompat.asRecord(event);
        record.setScrollable(canScroll());
        // Only scroll events carry position data; with one page in view, the from and to index are
        // both the current item.
        if ((event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) &&
                (pager.adapter != null)) {
            record.setItemCount(pager.adapter.getCount());
            record.setFromIndex(pager.currentItem);
            record.setToIndex(pager.currentItem);
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(canScroll());
        // Direction 1 is forward and -1 backward, matching the actions performAccessibilityAction
        // accepts.
        if (pager.canScrollInDirection(1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
        }
        if (pager.canScrollInDirection(-1)) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle args) {
        // Lets the default handling go first; only unclaimed actions reach the paging switch.
        if (super.performAccessibilityAction(view, action, args)) {
            return true;
        }
        switch (action) {
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
                // Rechecks the direction at the moment of the action and returns false when the
                // pager cannot move that way.
                if (pager.canScrollInDirection(1)) {
                    pager.setCurrentItem(pager.currentItem + 1);
                    return true;
                }
                return false;
            case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
                if (pager.canScrollInDirection(-1)) {
                    pager.setCurrentItem(pager.currentItem - 1);
                    return true;
                }
                return false;
        }
        // Any other action is declined.
        return false;
    }
}
