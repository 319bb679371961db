/*
 * Turns a single tap on the news pager into one of two actions. When the application reports
 * itself active, it shows a fixed toast message. Otherwise, when items exist, it opens the current
 * item's detail page in a WebViewActivity.
 */
package com.zenvara.android.allset.NewsDashboard.news;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.webview.WebViewActivity;
import com.letv.commonplayer.core.tools.AppContext;

class NewsGestureListener extends GestureDetector.SimpleOnGestureListener {

    final NewsFragment fragment;

    NewsGestureListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        Context context;

        // When isActive returns true, only the toast appears and no page opens.
        if (AllsetApplication.getInstance().isActive()) {
            context = AppContext.getContext();
            Toast.makeText(context, "登录后才能查看新鲜事哦～", Toast.LENGTH_SHORT).show();
        } else if (fragment.newsItems != null && !fragment.newsItems.isEmpty()) {
            // The item at the pager's current index supplies the detail URL from its id, and its
            // url, title and abstract for sharing.
            Intent intent = new Intent(AppContext.getContext(), WebViewActivity.class);
            String detailUrl = fragment.buildDetailUrl(fragment.newsItems.get(fragment.pager.getCurrentItem()).id);
            intent.putExtra("url", detailUrl);
            intent.putExtra("share_url", fragment.newsItems.get(fragment.pager.getCurrentItem()).url);
            intent.putExtra("title", "Newspaper");
            intent.putExtra("shareTitle", fragment.newsItems.get(fragment.pager.getCurrentItem()).title);
            intent.putExtra("shareText", fragment.newsItems.get(fragment.pager.getCurrentItem()).abstracts);
            // This flag is required when an activity is started from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context = AppContext.getContext();
            context.startActivity(intent);
        }
        // Returning false leaves the tap unconsumed.
        return false;
    }
}
