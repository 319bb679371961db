/*
 * Compound view that inflates a view pager together with a sliding tab strip and styles the strip
 * with fixed text sizes, colours, indicator height and zero tab padding. Every constructor runs
 * the same inflation and styling, so the container behaves the same whether it is made in code or
 * from XML. Callers hand in a PagerAdapter, which is bound to the pager before the strip is linked
 * to it. Callers read the selected page through getCurrentPosition and supply a page-change
 * listener that is kept on the strip.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.MyBaseViewPager;
import com.zenvara.android.allset.common.view.PagerSlidingTabStrip;

public class CategoryDetailTabContainer extends RelativeLayout {
    private MyBaseViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    public CategoryDetailTabContainer(Context context) {
        super(context);
        initViews();
    }

    public CategoryDetailTabContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CategoryDetailTabContainer(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this layout itself, which is why the following findViewById calls can find
        // the pager and the tab strip.
        LayoutInflater.from(getContext())
                .inflate(R.layout.news_dashboard_tab_container, this);
        viewPager =
                (MyBaseViewPager) findViewById(R.id.view_pager);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // The 13dp text size is converted to pixels for the current screen density.
        tabStrip.setTextSize(ScreenUtils.dpToPx(13.0f));
        tabStrip.setSelectedTextColor(
                getContext().getResources().getColor(R.color.activity_title_color));
        // Unselected tab text and the strip background use literal opaque ARGB colours, while the
        // selected text and the indicator share the title colour resource.
        tabStrip.setTextColor(0xff666666);
        tabStrip.setBackgroundColor(0xffffffff);
        tabStrip.setIndicatorColor(
                getContext().getResources().getColor(R.color.activity_title_color));
        tabStrip.setIndicatorHeight(getContext().getResources()
                .getDimensionPixelSize(
                        R.dimen.top_tab_indicator_height));
        tabStrip.setTabPaddingLeft(0);
        tabStrip.setTabPaddingRight(0);
        tabStrip.setShouldExpand(true);
    }

    /**
     * Returns the pager's current item index, which is 0 until the user switches tabs.
     */
    public int getCurrentPosition() {
        return viewPager.getCurrentItem();
    }

    /**
     * The adapter must be set on the pager before setViewPager links the strip to it.
     */
    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }

    /**
     * The listener is assigned to the tab strip's pageChangeListener field and is not added to the
     * pager directly.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        tabStrip.pageChangeListener = listener;
    }
}
