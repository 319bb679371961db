/*
 * Shows the page from the "url" extra in a WebView under a custom action bar titled from the
 * "title" extra, and lets the user share that page to WeChat. The left view goes back; the right
 * view opens ShareClickListener's dialog, which calls shareToTimeline or shareToFriend. Both share
 * methods build the same request through buildShareRequest and differ only in scene.
 * shareResultReceiver is package-visible so that ShareResultReceiver can unregister itself, and
 * onDestroy unregisters it as well.
 */
package com.zenvara.android.allset.webview;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ThumbnailUtil;
import com.letv.commonplayer.core.tools.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 用于展示web页面
 */
public class WebViewActivity extends Activity {

    private RelativeLayout actionBar;
    private TextView titleView;
    private TextView leftNavView;
    private TextView rightNavView;
    private WebView webView;
    /**
     * url is both the page the WebView loads and the fallback link for sharing. shareUrl, from the
     * "share_url" extra, is shared instead when it is non-empty.
     */
    private String url;
    private String shareUrl;
    /**
     * Created at the end of onCreate; both share methods send through it.
     */
    private IWXAPI wxApi;

    /**
     * Initialised with the activity, so the register, self-unregister and onDestroy calls all act
     * on one receiver instance.
     */
    BroadcastReceiver shareResultReceiver = new ShareResultReceiver(this);

    /**
     * The transaction id is the type prefix followed by the current millisecond count. For
     * example, "webpage" at 12345 ms gives "webpage12345"; a null type gives just "12345".
     */
    private String createTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void initActionBar() {
        actionBar = (RelativeLayout) findViewById(R.id.custom_actionbar);

        titleView = (TextView) findViewById(R.id.custom_actionbar_title_tv);
        // Each setTypeface call loads a new Typeface from the asset file.
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/titlefont.ttf"));
        titleView.setText(getIntent().getStringExtra("title"));

        leftNavView = (TextView) findViewById(R.id.leftNavigationTV);
        leftNavView.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/iconfont.ttf"));
        leftNavView.setText(getResources().getString(R.string.back));
        leftNavView.setOnClickListener(new BackClickListener(this));

        rightNavView = (TextView) findViewById(R.id.rightNavigationTV);
        rightNavView.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/iconfont.ttf"));
        rightNavView.setText(getResources().getString(R.string.share));
        rightNavView.setOnClickListener(new ShareClickListener(this));
    }

    /**
     * Sends the page to the timeline scene without listening for or reporting the result.
     */
    final void shareToTimeline() {
        SendMessageToWX.Req req = buildShareRequest();
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    final void shareToFriend() {
        SendMessageToWX.Req req = buildShareRequest();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
        // Registered only after a friend share; the receiver unregisters itself on the first
        // result it gets, or onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(shareResultReceiver, new IntentFilter("WX_SHARE_RESULT_EVENT"));
    }

    private SendMessageToWX.Req buildShareRequest() {
        WXWebpageObject webpage = new WXWebpageObject();
        // Shares shareUrl when the intent supplied a non-empty one, and otherwise the url that was
        // loaded.
        webpage.webpageUrl = StringUtils.isEmpty(shareUrl) ? url : shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The title and description come straight from the "shareTitle" and "shareText" extras,
        // with no default when they are absent.
        msg.title = getIntent().getStringExtra("shareTitle");
        msg.description = getIntent().getStringExtra("shareText");
        // Every share uses the launcher icon, converted to bytes, as its thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = ThumbnailUtil.bitmapToBytes(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransaction("webpage");
        req.message = msg;
        return req;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initActionBar();
        webView = (WebView) findViewById(R.id.webview);
        // Network images are allowed and JavaScript is on, so the page can load remote pictures
        // and run its scripts.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setJavaScriptEnabled(true);
        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("share_url");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // Mixed content mode exists only from API 21; a secure page never loads plain-http content.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(url);
        // Uses the same app id string as WXAppRegister and WXEntryActivity; the false argument
        // turns off signature checking.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // LocalBroadcastManager ignores receivers that are not registered, so this call also
        // covers an activity closed without a friend share or before the result arrived.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shareResultReceiver);
    }
}
