/*
 * Handles the first-page response. On success it replaces the fragment's list and stores the list
 * as JSON in shared preferences. On failure it shows a toast and falls back to that stored copy.
 * In both cases the list reaches the adapter only if it is non-empty, the header is closed, and
 * the pending refresh is cleared.
 */
package com.zenvara.android.allset.NewsDashboard.news;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.news.model.NewsItem;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class NewsRefreshCallback extends LoginCallback {

    final NewsFragment fragment;

    NewsRefreshCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        if (code == 0 && data != null && data instanceof CommonListResponse) {
            // The whole list is replaced, which drops any pages that load-more added before.
            CommonListResponse response = (CommonListResponse) data;
            fragment.newsItems = response.getData();

            String key = "SHARED_PREFERENCE_KEY_NEWS_ITEM";
            // Stored for the failure path below; clearCachedNews blanks it.
            String value = JSON.toJSONString(fragment.newsItems);
            SharedPreferenceUtils.putString(key, value);

        } else {
            Context context = AppContext.getContext();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            String key = "SHARED_PREFERENCE_KEY_NEWS_ITEM";
            String default_value = "";
            String json = SharedPreferenceUtils.getString(key, default_value);

            // A zero-length value means nothing is stored, so newsItems keeps whatever it held
            // before.
            if (json.length() > 0) {
                fragment.newsItems = JSON.parseArray(json, NewsItem.class);
            }
        }
        // A null or empty result leaves the adapter showing its previous data.
        if (fragment.newsItems != null && fragment.newsItems.size() > 0) {
            fragment.adapter.setData(fragment.newsItems);
            fragment.adapter.notifyDataSetChanged();
        }
        // Runs on every outcome, so the header closes and loadFirstPage can send a new request.
        fragment.ptrLayout.refreshComplete();
        fragment.refreshRequest = null;

    }
}
