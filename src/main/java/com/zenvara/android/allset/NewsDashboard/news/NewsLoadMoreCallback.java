/*
 * Handles the load-more response: it appends the new batch to the fragment's list and refreshes
 * the adapter, or shows an error toast.
 */
package com.zenvara.android.allset.NewsDashboard.news;

import android.content.Context;
import android.widget.Toast;

import com.zenvara.android.allset.NewsDashboard.news.model.NewsItem;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class NewsLoadMoreCallback extends LoginCallback {

    final NewsFragment fragment;

    NewsLoadMoreCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        // A blank message is replaced by a fixed network-error text, used only in the toast.
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        if (code == 0 && data != null && data instanceof CommonListResponse) {
            @SuppressWarnings("unchecked")
            CommonListResponse<NewsItem> response = (CommonListResponse<NewsItem>) data;
            // Appends in place, so the pager keeps its current page while the new pages are added
            // after it.
            fragment.newsItems.addAll(response.getData());
            fragment.adapter.setData(fragment.newsItems);
            fragment.adapter.notifyDataSetChanged();
        } else {
            Context context = AppContext.getContext();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
        // Cleared after success and after failure alike, so that loadMoreNews can start the next
        // request.
        fragment.loadMoreRequest = null;

    }
}
