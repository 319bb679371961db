/*
 * Card view that shows one NewsItem: its image, title, abstract, type label, score and author.
 * initViews inflates the layout and sizes the image area once. bind fills the fields, resets the
 * abstract to wrap its full text, and registers layoutListener so the next layout pass can measure
 * whether the author line overflows the card. If it does, the listener posts DelayedLayoutAdjuster
 * to cut the abstract back, so bind must run again before each layout for that check to repeat.
 */
package com.zenvara.android.allset.NewsDashboard.news.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.NewsDashboard.news.model.NewsItem;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class NewsItemView extends RelativeLayout {
    private ImageView image;
    private ImageView playIcon;
    private TextView titleView;
    private TextView typeView;
    private TextView scoreView;
    /**
     * abstractView and authorView are package-private so that the layout listener and the adjuster
     * can measure and resize them.
     */
    TextView abstractView;
    TextView authorView;
    private NewsItem item;
    private final int minWidth = 208;
    private RelativeLayout imageContainer;
    /**
     * There is one listener instance per view. It removes itself on its first callback, so bind
     * adds it again for each new item.
     */
    final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new NewsItemLayoutListener(this);

    public NewsItemView(Context context) {
        super(context);
        initViews();
    }

    public NewsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.news_item_view, this);

        imageContainer = (RelativeLayout) findViewById(R.id.image_container);
        int viewWidth = (ScreenUtils.pxToDp(ScreenUtils.getScreenWidth()) - ScreenUtils.dpToPx(64)) / 2;
        if(viewWidth < minWidth) {
            viewWidth = minWidth;
        }
        // The image area is two thirds of the screen width tall, e.g. a screen 1080 px wide gives
        // 720 px.
        int height= ScreenUtils.getScreenWidth() * 2 / 3;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams
                .MATCH_PARENT,height);
        imageContainer.setLayoutParams(params);

        image = (ImageView) findViewById(R.id.iv);
        playIcon = (ImageView) findViewById(R.id.play_icon);
        titleView = (TextView) findViewById(R.id.title_tv);
        typeView = (TextView) findViewById(R.id.news_type_tv);
        scoreView = (TextView) findViewById(R.id.points_tv);
        abstractView = (TextView) findViewById(R.id.abstract_tv);
        authorView = (TextView) findViewById(R.id.author_tv);
    }

    public void bind(NewsItem item) {
        this.item = item;
        ImageCacheManager.getInstance().displayImage(this.item.imgUrl, image);
        titleView.setText(this.item.title);
        abstractView.setText(this.item.abstracts);

        RelativeLayout.LayoutParams params;
        params = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.title_tv);
        params.setMargins(ScreenUtils.dpToPx(35), ScreenUtils.dpToPx(20), ScreenUtils
                .dpToPx(35), 0);
        abstractView.setLayoutParams(params);
        abstractView.setEllipsize(TextUtils.TruncateAt.END);
        // This lifts any line cap left on a reused view by an earlier adjustment, so the abstract
        // is measured at full length.
        abstractView.setMaxLines(10000000);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Only the type "video" shows WATCH and the play icon; any other value, null included,
        // shows READ and hides the icon.
        typeView.setText("video".equals(this.item.type) ? "WATCH" : "READ");
        scoreView.setText(this.item.score);
        authorView.setText(this.item.createBy);
        playIcon.setVisibility("video".equals(this.item.type) ? View.VISIBLE : View.GONE);
        final int imageHeight=imageContainer.getHeight();
    }
}
