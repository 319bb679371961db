/*
 * Click handler for the clear cache row on the settings screen. It empties the task dashboard
 * cache and the news cache through their static methods, then shows a short confirmation toast.
 */
package com.zenvara.android.allset;

import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.NewsDashboard.dashboard.TaskDashboard;
import com.zenvara.android.allset.NewsDashboard.news.NewsFragment;

class ClearCacheClickListener implements View.OnClickListener {
    final SettingActivity settingActivity;

    ClearCacheClickListener(final SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(View view) {
        /*清除新鲜事及任务面板缓存*/
        TaskDashboard.clearTaskCache();
        NewsFragment.clearCachedNews();
        /*提示清除缓存完毕*/
        Toast.makeText(settingActivity, "已清除缓存", Toast.LENGTH_SHORT).show();
    }
}
