/*
 * Posted by NewsDashboardPage.selectTab; when run it moves the pager to the stored position, then
 * resumes that page: news for 0, the dashboard for any other position.
 */
package com.zenvara.android.allset.NewsDashboard;

/**
 * 选择标签项的Runnable
 */
class TabSelectRunnable implements Runnable {

    /**
     * 宿主类
     */
    final NewsDashboardPage owner;

    /**
     * 被选中的标签索引值
     */
    final int position;

    TabSelectRunnable(NewsDashboardPage dashboard, int position) {
        owner = dashboard;
        this.position = position;
    }

    @Override
    public void run() {
        owner.tabContainer.setCurrentPage(position);
        if (position == 0) {
            owner.newsPage.onResume();
        } else {
            owner.dashboardPage.onResume();
        }
    }
}
