/*
 * Connects the pull-to-refresh header to the fragment: a pull is allowed only on the first page,
 * and starting one reloads that page.
 */
package com.zenvara.android.allset.NewsDashboard.news;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class NewsRefreshListener implements PtrHandler {

    final NewsFragment fragment;

    NewsRefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.ptrLayout.getHeaderView().animate();
        fragment.loadFirstPage();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is accepted only while the first item is showing.
        return fragment.pager.getCurrentItem() == 0;
    }
}
