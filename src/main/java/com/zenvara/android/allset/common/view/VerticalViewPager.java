/*
 * Vertical pager that lays each child at its adapter position times the view height and shows
 * pages by moving its own scrollY. populate keeps adapter items for the current page and its
 * neighbours, tagging each child's LayoutParams with its position for onLayout. Touch handling
 * spots a vertical drag and moves scrollY no further than the neighbouring pages. On release it
 * picks a target by fling or nearest page. setCurrentItemInternal stores the target and starts a
 * Scroller animation, which scrollStepRunnable advances one step per frame.
 */
package com.zenvara.android.allset.common.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.AbsSavedState;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * ViewPager laid on its side: each page of the adapter fills the view, pages stack top to bottom,
 * and a vertical drag or fling moves one page. The pages next to the current one are kept built.
 * Page events use ViewPager's listener and scroll states.
 */
public class VerticalViewPager extends ViewGroup {

    /**
     * Sorts items after populate appends new entries at the end of the list.
     */
    private static final ItemInfoComparator COMPARATOR = new ItemInfoComparator();
    /**
     * Maximum settle time in ms. A page or more takes this long, and shorter distances take
     * proportionally less.
     */
    private static final int MAX_SETTLE_DURATION = 600;
    /**
     * Minimum travel in dp for a release to count as a fling; converted to px in the constructor.
     */
    private static final int MIN_DISTANCE_FOR_FLING = 25;

    /**
     * Adapter objects currently built, each with the position it shows; populate trims this to
     * currentItem ± 1.
     */
    private final ArrayList<ItemInfo> items = new ArrayList<>();
    PagerAdapter adapter;
    /**
     * Selected page. With no animation running, scrollY rests at currentItem * height.
     */
    int currentItem;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    /**
     * setScrollState reports each change to the listener; setting the same state again reports
     * nothing.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private final Scroller scroller;
    /**
     * Run when a settle finishes, or at once when smoothScrollTo has no distance to cover.
     */
    private final Runnable endScrollRunnable = new ScrollRunnable(this);
    private final Runnable scrollStepRunnable = new Runnable() {
        @Override
        public void run() {
            // One step per animation frame while settling; the last one ends the scroll.
            if (scrollState != ViewPager.SCROLL_STATE_SETTLING) {
                // A touch that catches the settle switches the state to dragging, so a step
                // already posted stops here.
                return;
            }
            // computeScrollOffset advances the animation to the current time and returns false
            // once it has finished.
            if (scroller.computeScrollOffset()) {
                scrollTo(0, scroller.getCurrY());
                pageScrolled(scroller.getCurrY());
            }
            // Finished covers both reaching the end and abortAnimation. Otherwise the next step is
            // queued for the next frame.
            if (scroller.isFinished()) {
                endScrollRunnable.run();
            } else {
                ViewCompat.postOnAnimation(VerticalViewPager.this, this);
            }
        }
    };
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private final int flingDistance;
    private VelocityTracker velocityTracker;
    private boolean isBeingDragged;
    private float initialMotionX;
    private float initialMotionY;
    private float lastMotionY;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context, new SmoothInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging variant of the touch slop, used so small wobbles don't start a page drag.
        touchSlop = configuration.getScaledPagingTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // 25 dp in pixels, truncated; for example, 50 px at density 2.
        flingDistance = (int) (MIN_DISTANCE_FOR_FLING * context.getResources().getDisplayMetrics().density);
        ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        // Registers an observer tied to this pager on the new adapter.
        adapter.registerDataSetObserver(new PagerDataObserver(this));
        // Builds pages around the existing currentItem, which is neither reset nor clamped here.
        populate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, true);
    }

    void setCurrentItemInternal(int item, boolean smoothScroll) {
        // With no adapter or no pages there is nothing to select, and the call is dropped.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Clamped to the page range; for example, item 7 with 5 pages becomes 4, and -1 becomes 0.
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // Compared before the assignment, so onPageSelected fires only on a real change.
        boolean changed = currentItem != item;
        currentItem = item;
        // Builds the new item's neighbours before scrolling toward it.
        populate();
        if (smoothScroll) {
            // Before layout the height is 0, so the target is 0; onSizeChanged later moves to
            // currentItem * h.
            smoothScrollTo(item * getHeight());
        } else {
            // Stopping the settle first means its next queued step finds it finished and cannot
            // pull the scroll back.
            scroller.abortAnimation();
            scrollTo(0, item * getHeight());
        }
        if (changed && onPageChangeListener != null) {
            // Fires when the scroll starts, not when it ends.
            onPageChangeListener.onPageSelected(item);
        }
    }

    void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    boolean canScrollInDirection(int direction) {
        if (adapter == null) {
            return false;
        }
        // A negative direction means up, possible while scrollY > 0. Down is possible while
        // scrollY is above the last page's top; for example, 4 pages of 500 px allow it while
        // scrollY < 1500.
        return direction < 0 ? getScrollY() > 0 : getScrollY() < (adapter.getCount() - 1) * getHeight();
    }

    /**
     * Keeps pages built for the current item and its two neighbours, and destroys the others.
     */
    void populate() {
        if (adapter == null) {
            return;
        }
        // Window of kept positions. Item 0 keeps 0 to 1, the last of 6 pages keeps 4 to 5, and
        // items in between keep three pages.
        int first = Math.max(0, currentItem - 1);
        int last = Math.min(adapter.getCount() - 1, currentItem + 1);
        // startUpdate and finishUpdate bracket every instantiate and destroy call, as PagerAdapter
        // requires.
        adapter.startUpdate(this);
        // Walks backwards so removing by index doesn't skip entries.
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo info = items.get(i);
            if (info.position < first || info.position > last) {
                items.remove(i);
                adapter.destroyItem(this, info.position, info.item);
            }
        }
        for (int position = first; position <= last; position++) {
            if (infoForPosition(position) == null) {
                ItemInfo info = new ItemInfo();
                info.position = position;
                // By the PagerAdapter contract, instantiateItem adds its page view as a child of
                // this pager; the loop below matches children back to items.
                info.item = adapter.instantiateItem(this, position);
                items.add(info);
            }
        }
        Collections.sort(items, COMPARATOR);
        ItemInfo current = infoForPosition(currentItem);
        // Null when currentItem is outside the adapter's range, where no item was built for it.
        adapter.setPrimaryItem(this, currentItem, current == null ? null : current.item);
        adapter.finishUpdate(this);
        // Children added without these params got them from generateLayoutParams, so the cast
        // holds. Each child is tagged with its item's position for onLayout.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            for (ItemInfo info : items) {
                if (adapter.isViewFromObject(child, info.item)) {
                    ((LayoutParams) child.getLayoutParams()).position = info.position;
                }
            }
        }
        // Positions may have changed, so the pages are laid out again.
        requestLayout();
    }

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo info : items) {
            if (info.position == position) {
                return info;
            }
        }
        return null;
    }

    /**
     * Pages the adapter no longer holds (POSITION_NONE) are destroyed and built again.
     */
    void dataSetChanged() {
        adapter.startUpdate(this);
        for (int i = items.size() - 1; i >= 0; i--) {
            ItemInfo info = items.get(i);
            // POSITION_UNCHANGED keeps the item as it is, and any other value except POSITION_NONE
            // moves it to the new position.
            int newPosition = adapter.getItemPosition(info.item);
            if (newPosition == PagerAdapter.POSITION_NONE) {
                items.remove(i);
                adapter.destroyItem(this, info.position, info.item);
            } else if (newPosition != PagerAdapter.POSITION_UNCHANGED) {
                info.position = newPosition;
            }
        }
        adapter.finishUpdate(this);
        // Rebuilds missing pages around currentItem with the updated positions.
        populate();
        // Re-clamps to the new page count and jumps there without animation. If the count is now
        // 0, the call returns early and currentItem keeps its old value.
        setCurrentItemInternal(currentItem, false);
    }

    private void smoothScrollTo(int y) {
        int startY = getScrollY();
        int dy = y - startY;
        if (dy == 0) {
            // With nothing to animate, the end-of-scroll work runs at once.
            endScrollRunnable.run();
            return;
        }
        setScrollState(ViewPager.SCROLL_STATE_SETTLING);
        // Example: with height 1000, a distance of 500 takes 300 ms, and 1000 or more is capped at
        // 600. max(1, height) prevents division by zero.
        int duration = Math.min(MAX_SETTLE_DURATION, Math.abs(dy) * MAX_SETTLE_DURATION / Math.max(1, getHeight()));
        scroller.startScroll(0, startY, 0, dy, duration);
        // Drops a step already queued, so only one chain of steps runs.
        removeCallbacks(scrollStepRunnable);
        ViewCompat.postOnAnimation(this, scrollStepRunnable);
    }

    private void pageScrolled(int y) {
        int height = getHeight();
        if (onPageChangeListener != null && height > 0) {
            // Splits y into page and remainder; for example, y 1250 with height 500 gives page 2,
            // 250 px, offset 0.5.
            int position = y / height;
            int offsetPixels = y - position * height;
            onPageChangeListener.onPageScrolled(position, (float) offsetPixels / height, offsetPixels);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an UNSPECIFIED spec, getDefaultSize returns 0. Every child is measured to exactly
        // the pager's size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child's top is position * height; for example, page 2 at height 500 spans 1000 to
            // 1500, and scrollY decides which page shows.
            int top = ((LayoutParams) child.getLayoutParams()).position * height;
            child.layout(0, top, r - l, top + height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stops an animation aimed at an offset computed for the old height.
        scroller.abortAnimation();
        // Example: item 2 moves from 1000 to 1200 when the height grows from 500 to 600.
        scrollTo(0, currentItem * h);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            initialMotionX = ev.getX();
            // The down point is the origin for the slop test in startDragIfMoved.
            initialMotionY = lastMotionY = ev.getY();
            // A touch while settling catches the pages where they are.
            isBeingDragged = scrollState == ViewPager.SCROLL_STATE_SETTLING;
            if (isBeingDragged) {
                scroller.abortAnimation();
                setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
            }
        } else if (action == MotionEvent.ACTION_MOVE && !isBeingDragged) {
            startDragIfMoved(ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isBeingDragged = false;
        }
        // true takes the gesture from the children, and onTouchEvent handles the rest.
        return isBeingDragged;
    }

    /**
     * A move past the touch slop that is more vertical than horizontal starts a drag.
     */
    private void startDragIfMoved(MotionEvent ev) {
        float dy = Math.abs(ev.getY() - initialMotionY);
        // Example: with slop 16, a move of 20 px down and 10 px sideways starts a drag; 20 px down
        // and 25 px sideways does not.
        if (dy > touchSlop && dy > Math.abs(ev.getX() - initialMotionX)) {
            isBeingDragged = true;
            // Reset to the current point so the distance already moved within the slop doesn't
            // jump the scroll.
            lastMotionY = ev.getY();
            setScrollState(ViewPager.SCROLL_STATE_DRAGGING);
            ViewParent parent = getParent();
            if (parent != null) {
                // Stops an enclosing scroller or pager from taking over the vertical drag.
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on an empty pager leaves the touch to the parent.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            // One tracker per gesture; endDrag recycles it.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    startDragIfMoved(ev);
                }
                if (isBeingDragged) {
                    // A drag reaches at most the neighbouring pages.
                    int height = getHeight();
                    float top = Math.max(0, currentItem - 1) * height;
                    float bottom = Math.min(adapter.getCount() - 1, currentItem + 1) * height;
                    // A finger moving up 30 px adds 30 to scrollY. The result is clamped: on item
                    // 0 at height 500 with two or more pages, it stays between 0 and 500.
                    int scrollY = (int) Math.max(top, Math.min(bottom, getScrollY() + lastMotionY - ev.getY()));
                    lastMotionY = ev.getY();
                    scrollTo(0, scrollY);
                    pageScrolled(scrollY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    // Pixels per second, capped at the system maximum.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    float velocity = velocityTracker.getYVelocity();
                    float pageOffset = (float) getScrollY() / getHeight();
                    // A fling goes on to the page in its direction; a slow drag settles on the
                    // nearer page.
                    boolean fling = Math.abs(velocity) > minimumVelocity && Math.abs(ev.getY() - initialMotionY) > flingDistance;
                    // Positive velocity means the finger moved down, toward the previous page, so
                    // the offset is floored. For example, offset 1.3 gives 1 for a downward fling,
                    // 2 for an upward fling and 1 with no fling.
                    int target = fling ? (velocity > 0 ? (int) pageOffset : (int) pageOffset + 1) : Math.round(pageOffset);
                    setCurrentItemInternal(target, true);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    // A canceled drag settles back on the page it started from, since currentItem
                    // does not change while dragging.
                    setCurrentItemInternal(currentItem, true);
                }
                endDrag();
                break;
        }
        // Consumes every event while the pager has pages, so after ACTION_DOWN it receives the
        // rest of the gesture.
        return true;
    }

    private void endDrag() {
        isBeingDragged = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the page index is saved; the adapter keeps any state of its own.
        state.position = currentItem;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // state must be the SavedState from onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Jumps without animation. It has no effect while no adapter with pages is set.
        setCurrentItemInternal(savedState.position, false);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // The given params are ignored, because every page fills the pager.
        return new LayoutParams();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Every page fills the pager; position is the adapter position it shows.
     */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public boolean isDecor;
        public int position;

        public LayoutParams() {
            super(MATCH_PARENT, MATCH_PARENT);
        }
    }

    public static class SavedState extends AbsSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Read in the order writeToParcel writes it: the superclass state first, then
            // position.
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }
}
