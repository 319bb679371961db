/*
 * Builds a two-tab page whose first tab shows a NewsFragment and whose second shows a
 * TaskDashboard, both hosted in a NewsDashboardTabContainer. The page is itself the adapter's
 * PageSource, so the pager asks it for each tab's view. Lifecycle and activity-result calls go to
 * whichever page the pager currently shows, while back presses follow selectedTab, which
 * PageChangeListener and selectTab keep up to date.
 */
package com.zenvara.android.allset.NewsDashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.NewsDashboard.dashboard.TaskDashboard;
import com.zenvara.android.allset.NewsDashboard.news.NewsFragment;
import com.zenvara.android.allset.common.BasePage;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.Handlers;

public class NewsDashboardPage extends BasePage implements PageSource {

    /**
     * 宿主Activity
     */
    private Activity activity;

    /**
     * 标签容器类
     */
    NewsDashboardTabContainer tabContainer;

    /**
     * 当前选中标签的索引值
     */
    int selectedTab = -1;

    /**
     * 新闻界面
     */
    NewsFragment newsPage;

    /**
     * Dashboard界面
     */
    TaskDashboard dashboardPage;

    /**
     * 标签监听器
     */
    TabListener listener;


    public NewsDashboardPage(Activity activity) {
        this.activity = activity;

        Context context = AppContext.getContext();

        // 初始化容器类控件及数据
        tabContainer = new NewsDashboardTabContainer(context);
        // The page source is attached before the adapter reaches the container, so the adapter has
        // a source whenever it asks for views or titles.
        PageAdapter pa = new PageAdapter(context);
        pa.setPageSource(this);
        tabContainer.setAdapter(pa);

        tabContainer.setOnPageChangeListener(new PageChangeListener(this));

        // 初始化两个页面
        newsPage = new NewsFragment();
        dashboardPage = new TaskDashboard(this.activity);
    }

    @Override
    public View createView() {
        return tabContainer;
    }

    @Override
    public String getTitle(int position) {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Index 0 is the news page and any other current item routes to the dashboard; onResume,
        // onPause and onDestroy use the same split.
        if (tabContainer.getCurrentPage() == 0) {
            newsPage.onActivityResult(requestCode, resultCode, data);
        } else {
            dashboardPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int index) {
        return (index == 0) ? newsPage.createView() : dashboardPage.createView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabContainer.getCurrentPage() == 0) {
            newsPage.onResume();
        } else {
            dashboardPage.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (tabContainer.getCurrentPage() == 0) {
            newsPage.onPause();
        } else {
            dashboardPage.onPause();
        }
    }

    public void selectTab(int position) {
        // Calls with the position already recorded are ignored; the index is stored at once, while
        // the pager switch and resume run on the main thread 100 ms later through
        // TabSelectRunnable.
        if (selectedTab != position) {
            selectedTab = position;
            Handlers.getMainHandler().postDelayed(new TabSelectRunnable(this, position), 100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabContainer.getCurrentPage() == 0) {
            newsPage.onDestroy();
        } else {
            dashboardPage.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        return selectedTab == 0 ? newsPage.onBackPressed() : dashboardPage.onBackPressed();
    }

}
