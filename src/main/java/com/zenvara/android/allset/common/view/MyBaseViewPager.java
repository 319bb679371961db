package com.zenvara.android.allset.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The horizontal pager of the tab containers, which hand it to PagerSlidingTabStrip.
 */
public class MyBaseViewPager extends ViewPager {

    public MyBaseViewPager(Context context) {
        super(context);
    }

    public MyBaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
