package com.zenvara.android.allset.NewsDashboard.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zenvara.android.allset.NewsDashboard.dashboard.TaskDashboardJobsTest.get;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.NewsDashboard.news.view.NewsItemView;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.config.AppConfig;
import com.zenvara.android.allset.webview.WebViewActivity;
import com.zenvara.android.allset.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrHandler;

import backend.BackendServer;

/** News feed and sharing its web page, from the drawer's first page. */
public class NewsJobsTest extends AppTestCase {

    /** Opens the app's main screen, which shows the news page first, and waits for its first load. */
    static NewsFragment openNews() {
        DrawerContainerAcitivty drawer = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup().get();
        List<?> pages = get(drawer, "fragments");
        final NewsFragment news = get(pages.get(1), "newsPage");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> news.refreshRequest == null);
        return news;
    }

    /** The page of the pager that shows the given title. */
    static NewsItemView page(NewsFragment news, String title) {
        for (int i = 0; i < news.pager.getChildCount(); i++) {
            NewsItemView v = (NewsItemView) news.pager.getChildAt(i);
            if (title.equals(text(v, R.id.title_tv))) {
                return v;
            }
        }
        throw new AssertionError("no page shows " + title);
    }

    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newsLoadsRefreshesPagesAndOpensDetail() {
        signUp(newMobile(), "secret1");
        AllsetApplication.getInstance().setActive(false);
        NewsFragment news = openNews();
        // First page: the 10 newest, each page showing title, abstract, type, points and author.
        assertEquals(10, news.adapter.getCount());
        NewsItemView first = page(news, "美国本科申请时间线");
        assertEquals("从十年级到十二年级，每个学期该做什么。", text(first, R.id.abstract_tv));
        assertEquals("READ", text(first, R.id.news_type_tv));
        assertEquals("5", text(first, R.id.points_tv));
        assertEquals("小帆", text(first, R.id.author_tv));
        NewsItemView video = page(news, "三分钟看懂托福口语");
        assertEquals("WATCH", text(video, R.id.news_type_tv));
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_icon).getVisibility());
        // A long abstract is cut short so that the author line stays on the page.
        news.newsItems.get(0).abstracts = String.join("", Collections.nCopies(60, "申请材料要早准备。"));
        news.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        first = page(news, "美国本科申请时间线");
        assertTrue(first.findViewById(R.id.author_tv).getBottom() <= first.getHeight());

        // Paging down near the end loads the older items after the last one.
        news.pager.setCurrentItem(7);
        waitFor(() -> news.loadMoreRequest == null && news.newsItems.size() == 12);
        assertEquals("香港高校申请指南", news.newsItems.get(11).title);
        // Accessibility services learn the pager's item count and position from its scroll events.
        AccessibilityEvent scrolled = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_SCROLLED);
        news.pager.onInitializeAccessibilityEvent(scrolled);
        assertTrue(scrolled.isScrollable());
        assertEquals(12, scrolled.getItemCount());
        assertEquals(7, scrolled.getFromIndex());

        // Pull to refresh: the frame asks the page's handler, which allows it on the first page only
        // and then reloads the first 10.
        PtrHandler handler = get(news.ptrLayout, "mPtrHandler");
        assertFalse(handler.checkCanDoRefresh(news.ptrLayout, news.pager, news.ptrLayout.getHeaderView()));
        news.pager.setCurrentItem(0);
        assertTrue(handler.checkCanDoRefresh(news.ptrLayout, news.pager, news.ptrLayout.getHeaderView()));
        handler.onRefreshBegin(news.ptrLayout);
        waitFor(() -> news.refreshRequest == null);
        assertEquals(10, news.adapter.getCount());

        // A tap opens the current item's detail page in the web view.
        tap(news.pager);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").matches(AppConfig.getDynamicDomain() + "page/newspaperdetail\\?.*id=1.*"));
        assertEquals("美国本科申请时间线", web.getStringExtra("shareTitle"));
        assertEquals("从十年级到十二年级，每个学期该做什么。", web.getStringExtra("shareText"));

        // A refresh that finds no news keeps the pages shown, and paging through them loads nothing.
        List<Object> seeded = (List<Object>) ((Map<?, ?>) get(BackendServer.start(URI.create(AppConfig.getDynamicDomain()).getPort()), "seed")).get("news");
        List<Object> kept = new ArrayList<Object>(seeded);
        seeded.clear();
        try {
            handler.onRefreshBegin(news.ptrLayout);
            waitFor(() -> news.refreshRequest == null);
            news.pager.setCurrentItem(1);
            assertNull(news.loadMoreRequest);
            assertEquals(10, news.adapter.getCount());
        } finally {
            seeded.addAll(kept);
        }
    }

    @Test
    public void guestIsBlockedAndFailedLoadShowsCache() {
        AllsetApplication.getInstance().setActive(true);
        NewsFragment news = openNews();
        tap(news.pager);
        assertEquals("登录后才能查看新鲜事哦～", getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With the server gone, a new start shows the cached list and the failure message.
        withBackendStopped(() -> {
            NewsFragment offline = openNews();
            assertEquals("加载失败，请检查网络连接", getTextOfLatestToast());
            assertEquals(10, offline.adapter.getCount());
            page(offline, "美国本科申请时间线");
        });
    }

    @Test
    public void webPageSharesToFriendAndMoments() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        AllsetApplication.getInstance().setActive(false);
        WXAPIFactory.sentRequests.clear();
        tap(openNews().pager);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        // A secure page never loads plain-http parts.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.findViewById(R.id.webview)).getSettings().getMixedContentMode());

        // Friend: the page goes to WeChat, and WeChat's success answer is reported to the server.
        web.findViewById(R.id.rightNavigationTV).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(open.getStringExtra("share_url"), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        waitFor(() -> BackendServer.shares(mobile) == 1);

        // Moments: sent to the timeline; nothing is reported.
        web.findViewById(R.id.rightNavigationTV).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.sentRequests.get(1)).scene);
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(web).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, BackendServer.shares(mobile));
    }
}
