/*
 * Combines a MyBaseViewPager with a PagerSlidingTabStrip inflated from
 * news_dashboard_tab_container and styles the strip once at construction. setAdapter installs the
 * pager adapter and then binds the strip to the pager; the page change and tab click listeners go
 * to the strip, and getCurrentPosition reads the pager's current page.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.MyBaseViewPager;
import com.zenvara.android.allset.common.view.OnTabClickListener;
import com.zenvara.android.allset.common.view.PagerSlidingTabStrip;

public class SchoolTabContainer extends RelativeLayout {

    private MyBaseViewPager viewPager;

    private PagerSlidingTabStrip tabStrip;

    public SchoolTabContainer(Context context) {
        super(context);
        initViews();
    }

    public SchoolTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SchoolTabContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_dashboard_tab_container, this);

        viewPager = (MyBaseViewPager) findViewById(R.id.view_pager);

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabStrip.setTextSize(ScreenUtils.dpToPx(13.0F));
        tabStrip.setSelectedTextColor(getContext().getResources().getColor(R.color.activity_title_color));
        tabStrip.setTextColor(0xff666666);
        tabStrip.setIndicatorColor(getContext().getResources().getColor(R.color.activity_title_color));
        tabStrip.setIndicatorHeight(getContext().getResources()
                .getDimensionPixelSize(R.dimen.top_tab_indicator_height));
        // A divider color of 0 is fully transparent as an ARGB value.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerColor(0);
        tabStrip.setShouldExpand(true);

        // Typeface.createFromAsset loads the font again on every construction and throws
        // RuntimeException if the asset cannot be read.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "customfonts/iconfont.ttf");
        // The font comes from an app asset, so tab titles may use its
        // glyphs.
        tabStrip.setTypeface(font, Typeface.NORMAL);
    }

    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    public void setAdapter(PagerAdapter adapter) {
        // The adapter goes on the pager before the strip is attached, so the strip sees the pager
        // with its adapter in place.
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // Stored directly in the strip's pageChangeListener field, not registered on the pager.
        tabStrip.pageChangeListener = listener;
    }

    public void setTabListener(OnTabClickListener listener) {
        tabStrip.setOnTabClickListener(listener);
    }

}
