/*
 * Tag object for each page wrapper, keeping its content view and creating adapter.
 */
package com.zenvara.android.allset.NewsDashboard;

import android.view.View;

/**
 * Summary Page的持有者类
 */
class PageHolder {

    /**
     * 宿主类
     */
    final PageAdapter owner;

    View pageView;

    PageHolder(PageAdapter adapter) {
        owner = adapter;
    }
}
