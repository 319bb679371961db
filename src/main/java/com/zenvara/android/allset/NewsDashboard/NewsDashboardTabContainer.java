/*
 * Inflates a layout holding a pager and a sliding tab strip into this RelativeLayout, styles the
 * strip, and offers a small facade over them: reading and setting the current page, installing an
 * adapter, and handing a page-change listener to the strip.
 */
package com.zenvara.android.allset.NewsDashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.view.MyBaseViewPager;
import com.zenvara.android.allset.common.view.PagerSlidingTabStrip;

public class NewsDashboardTabContainer extends RelativeLayout {

    /**
     * 实现ViewPager
     */
    private MyBaseViewPager viewPager;

    /**
     * 标签页栏
     */
    private PagerSlidingTabStrip tabStrip;

    public NewsDashboardTabContainer(Context context) {
        super(context);
        initViews();
    }

    public NewsDashboardTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewsDashboardTabContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so the pager and strip are found and styled however the view
     * is created; the casts require the layout to use MyBaseViewPager at view_pager and
     * PagerSlidingTabStrip at tabs.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.news_dashboard_tab_container, this);

        viewPager = (MyBaseViewPager) findViewById(R.id.view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        tabStrip.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.top_tab_title_text_size));
        // Typeface.createFromAsset throws if the font asset cannot be found, which would make
        // building the container fail.
        tabStrip.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "customfonts/titlefont.ttf"),
                Typeface.NORMAL);
        tabStrip.setSelectedTextColor(getContext().getResources().getColor(R.color.activity_title_color));
        tabStrip.setTextColor(Color.WHITE);
        tabStrip.setIndicatorColor(getContext().getResources().getColor(R.color.activity_title_color));
        tabStrip.setIndicatorHeight(getContext().getResources().getDimensionPixelSize(R.dimen.top_tab_indicator_height));
        // Zero is passed to both the underline height and the divider color.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setDividerColor(0);
        tabStrip.setShouldExpand(true);
    }

    public int getCurrentPage() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentPage(int page) {
        viewPager.setCurrentItem(page);
    }

    /**
     * The strip is linked only after the pager holds the new adapter, so it is bound to a pager
     * that already has its pages.
     */
    public void setAdapter(PagerAdapter pagerAdapter) {
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * Only the strip's pageChangeListener field is set; this method does not give the listener to
     * the pager itself.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        tabStrip.pageChangeListener = listener;
    }
}
