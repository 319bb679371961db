/*
 * Horizontal strip of tab titles for a ViewPager. setViewPager builds one TextView per page,
 * installs a page-change adapter on the pager and selects the pager's current item. The setters
 * store styling that updateTabStyles applies to every tab. onDraw paints the indicator from
 * currentPosition and currentPositionOffset, then a full-width underline and the dividers.
 * scrollToChild keeps a tab in view, scrollOffset pixels from the left edge.
 */
package com.zenvara.android.allset.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One TextView tab per page of the pager, an indicator under the current tab, an underline across
 * the strip and dividers between tabs. Page events go on to pageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Public so other code can observe page events. setViewPager replaces the pager's own
     * listener, so outside code cannot register there directly.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    OnTabClickListener tabClickListener;
    /**
     * The scroll view's only child. The tab for page i is its child at index i.
     */
    final LinearLayout tabsContainer;
    ViewPager pager;
    /**
     * Tab the indicator starts from. It can differ from selectedPosition, which only sets the text
     * colors.
     */
    int currentPosition;
    /**
     * Fraction of the way toward the next tab. 0 puts the indicator exactly under currentPosition.
     */
    float currentPositionOffset;
    /**
     * Changed only through selectTab, and read when choosing each tab's text color.
     */
    private int selectedPosition;
    private final Paint rectPaint = new Paint();
    private final Paint dividerPaint = new Paint();

    private int indicatorColor = 0xFF666666;
    /**
     * ARGB colors. Alpha 0x1A is about 10% opaque, so the underline and dividers are faint black.
     */
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private boolean shouldExpand;
    /**
     * Gap kept between the strip's left edge and the target tab when scrolling; 52 dp by default.
     */
    private int scrollOffset;
    private int indicatorHeight;
    private int underlineHeight;
    private int dividerPadding;
    private int tabPaddingLeft;
    private int tabPaddingRight;
    private int tabTextSize;
    private int tabTextColor = 0xFF666666;
    private int selectedTabTextColor = 0xFF666666;
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.BOLD;
    /**
     * Last scrollX set by scrollToChild, used to skip repeated scrollTo calls with the same value.
     */
    private int lastScrollX;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab container to the strip width, so expanded tabs fill the strip when
        // they need less room than it has.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and the indicator, underline and dividers are drawn
        // there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Sizes are in dp so they scale with density; for example, 52 dp is 104 px at density 2.
        scrollOffset = dp(52);
        indicatorHeight = dp(8);
        underlineHeight = dp(2);
        dividerPadding = dp(12);
        tabPaddingLeft = tabPaddingRight = dp(24);
        // 12 sp converted to px, because updateTabStyles applies the size with COMPLEX_UNIT_PX.
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        // The cast truncates; for example, 1 dp at density 1.5 gives 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The pager must have its adapter; one tab is built per page, titled by getPageTitle.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Replaces any listener already on the pager with one tied to this strip.
        pager.setOnPageChangeListener(new PageChangeAdapter(this));
        // Rebuilding from scratch keeps tab indices equal to page indices after the adapter's
        // pages change.
        tabsContainer.removeAllViews();
        // getAdapter() must be non-null by now, or this loop throws.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            // Each click listener holds its own tab index.
            tab.setOnClickListener(new TabClickAdapter(this, i));
            // With shouldExpand, every tab gets equal width (width 0, weight 1). Otherwise each
            // tab is as wide as its text plus padding.
            tabsContainer.addView(tab, i, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Starts the indicator and the selected color on the pager's current page.
        currentPosition = pager.getCurrentItem();
        selectTab(currentPosition);
    }

    void selectTab(int position) {
        selectedPosition = position;
        // Restyles every tab, not only the old and the new selection.
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // Every style is reapplied to all tabs, so each setter takes effect on existing tabs
            // at once.
            tab.setPadding(tabPaddingLeft, 0, tabPaddingRight, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
            tab.setTypeface(tabTypeface, tabTypefaceStyle);
            tab.setTextColor(i == selectedPosition ? selectedTabTextColor : tabTextColor);
        }
    }

    void scrollToChild(int position, int offset) {
        // With no tabs, getChildAt would return null.
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        // Example: tab 3 with left 300 px, offset 0 and scrollOffset 104 gives scrollX 196,
        // leaving the tab 104 px from the edge. Tab 0 with offset 0 skips the subtraction and
        // scrolls to 0.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        // Avoids calling scrollTo again when the position has not changed.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout preview and an empty strip draw nothing beyond the superclass.
        if (isInEditMode() || tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        // The indicator slides from the current tab towards the next one by the page offset.
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // Interpolates only when a next tab exists. On the last tab the indicator stays under it.
        if (currentPositionOffset > 0.0F && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend: offset 0.25 with current left 0 and next left 200 gives left 50.
            left = currentPositionOffset * nextTab.getLeft() + (1.0F - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1.0F - currentPositionOffset) * right;
        }
        rectPaint.setColor(indicatorColor);
        // The indicator fills the bottom indicatorHeight pixels. The underline is drawn after it
        // and overlaps its lowest pixels.
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
        rectPaint.setColor(underlineColor);
        // Spans the container width, which can exceed the visible width when the tabs scroll.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        dividerPaint.setColor(dividerColor);
        // One divider at the right edge of each tab except the last, inset dividerPadding from the
        // top and bottom.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, dividerPaint);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.tabClickListener = listener;
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        // These values are read only in onDraw, so a redraw is requested.
        invalidate();
    }

    public void setIndicatorHeight(int px) {
        this.indicatorHeight = px;
        invalidate();
    }

    public void setUnderlineHeight(int px) {
        this.underlineHeight = px;
        invalidate();
    }

    public void setDividerColor(int color) {
        this.dividerColor = color;
        invalidate();
    }

    /**
     * Takes effect for tabs built by the next setViewPager.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    public void setTextSize(int px) {
        this.tabTextSize = px;
        // Setting text and padding on the TextViews makes them update themselves, so no invalidate
        // is needed here.
        updateTabStyles();
    }

    public void setTextColor(int color) {
        this.tabTextColor = color;
        updateTabStyles();
    }

    public void setSelectedTextColor(int color) {
        this.selectedTabTextColor = color;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        // typeface may be null; TextView then uses the default family in the given style.
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    public void setTabPaddingLeft(int px) {
        this.tabPaddingLeft = px;
        updateTabStyles();
    }

    public void setTabPaddingRight(int px) {
        this.tabPaddingRight = px;
        updateTabStyles();
    }
}
