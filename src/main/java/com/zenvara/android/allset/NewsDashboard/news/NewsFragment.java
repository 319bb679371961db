/*
 * Builds a pull-to-refresh screen that pages vertically through news items and loads them from the
 * network in batches of 10. The constructor assembles the whole view tree and wires helper
 * listeners, each of which holds this fragment and reads or writes its package-private fields
 * directly. A refresh and a load-more exclude each other, since starting either one cancels the
 * other. Each request field stays non-null until its callback clears it, so at most one request of
 * each kind is pending. The callbacks put fetched items into newsItems and push that list into the
 * adapter.
 */
package com.zenvara.android.allset.NewsDashboard.news;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.View;

import com.zenvara.android.allset.NewsDashboard.news.model.NewsItem;
import com.zenvara.android.allset.NewsDashboard.news.request.NewsDetailParameter;
import com.zenvara.android.allset.NewsDashboard.news.request.NewsListParameter;
import com.zenvara.android.allset.NewsDashboard.news.request.NewsListRequest;
import com.zenvara.android.allset.NewsDashboard.news.view.NewsItemAdapter;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.VerticalViewPager;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.mobile.http.builder.DynamicUrlBuilder;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

public class NewsFragment extends BasePage {

    
    /**
     * Root view returned by createView; pulling its header starts a refresh through
     * NewsRefreshListener.
     */
    PtrFrameLayout ptrLayout;

    
    /**
     * Shows one news item per page, and its current index picks the item that a tap opens.
     */
    VerticalViewPager pager;

    
    NewsItemAdapter adapter;

    
    /**
     * Items on screen: a refresh or the cached copy replaces the list and a load-more appends to
     * it, and it stays null until one of these fills it.
     */
    List<NewsItem> newsItems;

    
    /**
     * Non-null while a first-page request is pending; NewsRefreshCallback sets it back to null
     * when the request finishes.
     */
    NewsListRequest refreshRequest;

    
    /**
     * Non-null while a next-page request is pending; NewsLoadMoreCallback sets it back to null
     * when the request finishes.
     */
    NewsListRequest loadMoreRequest;

    
    /**
     * Index of the previously selected page, used to tell forward moves from backward ones.
     */
    int lastSelectedPage;

    
    /**
     * Last scroll state seen by the page listener, compared with the next state to spot a drag
     * that goes straight to idle.
     */
    int scrollState;
    private final ViewPager.OnPageChangeListener pageChangeListener = new NewsPageChangeListener(this);

    
    private NewsGestureListener gestureListener;

    
    /**
     * The view tree is built here, with the application-wide context, so createView only hands it
     * out.
     */
    public NewsFragment() {
        Context context = AppContext.getContext();
        ptrLayout = (PtrFrameLayout) ScreenUtils.inflateLayout(context, R.layout.news_pull_to_refresh_view, ptrLayout);
        // Keeps the content still while the header is pulled down.
        ptrLayout.setPinContent(true);
        MaterialHeader header = new MaterialHeader(context);
        int[] colors = context.getResources().getIntArray(R.array.google_colors);
        header.setColorSchemeColors(colors);
        // The header spans the full width and is as tall as its content.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        // Leaves 15 dp above and 10 dp below the header's spinner.
        header.setPadding(0, ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(10.0F));
        header.setPtrFrameLayout(ptrLayout);
        ptrLayout.addPtrUIHandler(header);
        // The header stays at least 1000 ms even when the response comes sooner, then takes 1500
        // ms to close.
        ptrLayout.setLoadingMinTime(1000);
        ptrLayout.setDurationToCloseHeader(1500);
        ptrLayout.setHeaderView(header);
        ptrLayout.setPtrHandler(new NewsRefreshListener(this));

        pager = (VerticalViewPager) ptrLayout.findViewById(R.id.news_pager);
        pager.setOnPageChangeListener(pageChangeListener);
        adapter = new NewsItemAdapter();
        pager.setAdapter(adapter);
        gestureListener = new NewsGestureListener(this);
        GestureDetector detector = new GestureDetector(context, gestureListener);
        // The detector sees every touch, but the listener never consumes one, so the pager still
        // scrolls.
        pager.setOnTouchListener(new NewsTouchListener(this, detector));
    }

    /**
     * Builds the detail page URL for one item, with the item id as the only added parameter.
     */
    final String buildDetailUrl(String id) {
        NewsDetailParameter parameter = new NewsDetailParameter(id);
        return new DynamicUrlBuilder("page/newspaperdetail", parameter.combineParams()).buildUrl();
    }

    
    /**
     * Blanks the stored list; NewsRefreshCallback skips a zero-length value, so a later failed
     * refresh then has no fallback.
     */
    public static void clearCachedNews() {
        String key = "SHARED_PREFERENCE_KEY_NEWS_ITEM";
        String value = "";
        SharedPreferenceUtils.putString(key, value);
    }

    
    /**
     * Cancels any pending load-more, then asks for 10 items from offset "0", unless a refresh is
     * already pending.
     */
    final void loadFirstPage() {
        if (loadMoreRequest != null) {
            loadMoreRequest.cancel();
        }
        if (refreshRequest == null) {
            String offset = "0";
            NewsListParameter parameter = new NewsListParameter(offset, 10);
            refreshRequest = new NewsListRequest(AppContext.getContext(), new NewsRefreshCallback(this));
            refreshRequest.execute(parameter.combineParams());
        }
    }

    
    /**
     * Does nothing while newsItems is null or empty, since there is no last item to continue from.
     * The last item's createTime is sent as the start offset of the next page.
     */
    final void loadMoreNews() {
        if (newsItems == null || newsItems.size() == 0) {
            return;
        }
        // A pending refresh would replace newsItems while this request appends to it, so the
        // refresh is cancelled.
        if (refreshRequest != null) {
            refreshRequest.cancel();
        }
        // Starts nothing while a load-more is pending. For example, with 10 items, the createTime
        // of item 9 becomes the start of the next batch of 10.
        if (loadMoreRequest == null) {
            int pos = newsItems.size() - 1;
            NewsItem lastItem = newsItems.get(pos);
            String offset = lastItem.createTime;
            NewsListParameter parameter = new NewsListParameter(offset, 10);
            loadMoreRequest = new NewsListRequest(AppContext.getContext(), new NewsLoadMoreCallback(this));
            loadMoreRequest.execute(parameter.combineParams());
        }
    }

    @Override
    public View createView() {
        return ptrLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only when nothing is shown yet, so coming back to the page keeps the current
        // list and position.
        if (newsItems == null || newsItems.size() == 0) {
            loadFirstPage();
        }
    }

}
