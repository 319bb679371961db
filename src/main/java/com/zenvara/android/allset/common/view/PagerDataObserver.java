/*
 * Forwards both data change and invalidation notices from the adapter to
 * VerticalViewPager.dataSetChanged.
 */
package com.zenvara.android.allset.common.view;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {
    final VerticalViewPager pager;

    PagerDataObserver(VerticalViewPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
