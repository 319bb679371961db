/*
 * Builds the market home page: a slide banner, three center ad images and one bottom ad image.
 * Each onResume requests the market data. MarketDataCallback stores the data in marketData and
 * calls bindMarketData, which fills the banner and tags each ad image with its Ad. Taps on the
 * banner and on the images both end in handleAdClick, which opens a screen chosen by the ad's
 * direct_type.
 */
package com.zenvara.android.allset.mall.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.request.RequestParams;
import com.zenvara.android.allset.common.view.banner.BannerController;
import com.zenvara.android.allset.common.view.banner.network.NetworkImageIndicatorView;
import com.zenvara.android.allset.mall.CategoryDetail.CategoryDetailActivity;
import com.zenvara.android.allset.mall.GoodDetail.GoodDetailActivity;
import com.zenvara.android.allset.mall.market.request.MarketIndexRequest;
import com.zenvara.android.allset.mall.market.model.Ad;
import com.zenvara.android.allset.mall.market.model.MarketData;
import com.zenvara.android.allset.webview.WebViewActivity;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

import java.util.ArrayList;

public class MarketPage extends BasePage {

    private NetworkImageIndicatorView bannerView;
    private BannerController bannerController;
    private ImageView adImage1;
    private ImageView adImage2;
    private ImageView adImage3;
    private ImageView bottomAdImage;
    private LinearLayout rootView;
    MarketIndexRequest request;
    MarketData marketData;
    private final String cacheKey = "MARKET_DATA";
    /**
     * One listener serves all four ad images and reads the ad from each view's tag.
     */
    private final View.OnClickListener adClickListener = new AdClickListener(this);
    private Activity activity;


    /**
     * Maps an ad to a screen. "good" opens the good detail with url as good_id, "category" opens
     * the category detail with url as CATEGORY_ID, and "webview" opens a web view with url as url.
     * For example, an ad with direct_type "category" and url "12" opens CategoryDetailActivity
     * with CATEGORY_ID "12".
     */
    final void handleAdClick(Ad ad) {
        // Any other direct_type, including null, leaves this null, so nothing opens.
        Intent intent = null;
        if ("good".equals(ad.direct_type)) {
            intent = new Intent(activity, GoodDetailActivity.class);
            intent.putExtra("good_id", ad.url);
        }
        if ("category".equals(ad.direct_type)) {
            intent = new Intent(activity, CategoryDetailActivity.class);
            intent.putExtra("CATEGORY_ID", ad.url);
            // An empty or missing title is left out instead of being sent as an extra.
            if (!StringUtils.isEmpty(ad.title)) {
                intent.putExtra("CATEGORY_NAME", ad.title);
            }
        }
        if ("webview".equals(ad.direct_type)) {
            intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", ad.url);
            if (!StringUtils.isEmpty(ad.title)) {
                intent.putExtra("title", ad.title);
            }
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }


    public MarketPage(Activity activity) {
        this.activity = activity;
    }

    private void loadMarketData() {
        // Skips the call while a request is pending. The callback sets request back to null.
        if (request == null) {
            request = new MarketIndexRequest(AppContext.getContext(), new MarketDataCallback(this));
            RequestParams params = new RequestParams();
            request.execute(params.combineParams());
        }
    }

    /**
     * Uses the views found in createView, so createView must have run before the data arrives.
     */
    final void bindMarketData() {
        // Banner images follow the order of marketData.slide, so banner position n matches slide
        // ad n for BannerItemListener.
        ArrayList<String> images = new ArrayList<>();
        for (Ad ad : marketData.slide) {
            images.add(ad.img_url);
        }
        bannerView.setImageUrls(images);
        bannerView.setCurrentItem(0);
        bannerView.show();

        bannerController = new BannerController(bannerView);
        bannerController.setAutoScroll(true);
        // Integer.MAX_VALUE as the scroll count, with both intervals at 3000 ms, keeps the banner
        // turning with no practical end.
        bannerController.setScrollCount(Integer.MAX_VALUE);
        bannerController.setInterval(3000L, 3000L);
        bannerController.start();

        // center must hold at least three ads and bottom at least one, or get throws
        // IndexOutOfBoundsException. These tags are what AdClickListener reads on a tap.
        adImage1.setTag(marketData.center.get(0));
        ImageCacheManager.getInstance().displayImage(marketData.center.get(0).img_url, adImage1);
        adImage2.setTag(marketData.center.get(1));
        ImageCacheManager.getInstance().displayImage(marketData.center.get(1).img_url, adImage2);
        adImage3.setTag(marketData.center.get(2));
        ImageCacheManager.getInstance().displayImage(marketData.center.get(2).img_url, adImage3);
        bottomAdImage.setTag(marketData.bottom.get(0));
        ImageCacheManager.getInstance().displayImage(marketData.bottom.get(0).img_url, bottomAdImage);
    }


    @Override
    public View createView() {
        // The views and listeners are built on the first call and reused on later calls.
        if (rootView == null) {
            rootView = (LinearLayout) ScreenUtils.inflateLayout(AppContext.getContext(), R.layout.market_layout, null);
            bannerView = (NetworkImageIndicatorView) rootView.findViewById(R.id.banner);
            adImage1 = (ImageView) rootView.findViewById(R.id.ad_iv_1);
            adImage1.setOnClickListener(adClickListener);
            adImage2 = (ImageView) rootView.findViewById(R.id.ad_iv_2);
            adImage2.setOnClickListener(adClickListener);
            adImage3 = (ImageView) rootView.findViewById(R.id.ad_iv_3);
            adImage3.setOnClickListener(adClickListener);
            bottomAdImage = (ImageView) rootView.findViewById(R.id.bottom_ad_iv);
            bottomAdImage.setOnClickListener(adClickListener);


            bannerView.setOnItemClickListener(new BannerItemListener(this));
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the page shows fresh data each time it comes back.
        loadMarketData();
    }

    @Override
    public String getTitle() {
        return "MarketPlace";
    }
}
