/*
 * Base PagerAdapter that serves pages from a list for either a ViewPager or a VerticalViewPager.
 * Subclasses build each page view in instantiateView; instantiateItem adds it to the container and
 * returns the view itself as the page key, which isViewFromObject checks by identity, and
 * destroyItem removes it again. The page count follows the data list set through setData.
 */
package com.zenvara.android.allset.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class PagerBaseAdapter extends PagerAdapter {

    protected List<?> data;
    /**
     * Each page view passed to destroyItem is appended here.
     */
    protected final List<View> scrapViews = new ArrayList<>();
    protected final List<View> cachedViews = new ArrayList<>();
    protected Context context;

    public PagerBaseAdapter(Context context) {
        super();
        this.context = context;
    }

    public PagerBaseAdapter() {
        super();
    }

    public abstract Object instantiateView(View container, int position);

    public Object getItemAt(int position) {
        // Returns null instead of throwing for a missing list, a negative position or one past the
        // end.
        return data != null && position >= 0 && data.size() > position ?
                data.get(position) : null;
    }

    public void setData(final List<?> data) {
        // On the main thread the list is swapped at once. From other threads the swap is posted
        // to the main looper, so getCount reports the old list until it runs. That path needs
        // context, which the no-argument constructor leaves null.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.data = data;
        }
        else {
            // hand the new data over to the main thread
            new Handler(context.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Runs on the main looper; the message's what value is not read.
                    PagerBaseAdapter.this.data = data;
                }
            }.sendEmptyMessage(1);
        }
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        View view = (View) object;
        scrapViews.add(view);
        // Containers other than ViewPager are cast to VerticalViewPager, so any other container
        // type throws ClassCastException.
        if (container instanceof ViewPager) {
            ((ViewPager) container).removeView(view);
        }
        else {
            ((VerticalViewPager) container).removeView(view);
        }
    }


    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps PagerAdapter's default answer, POSITION_UNCHANGED, so existing pages are not
        // rebuilt when the data changes.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The cast requires instantiateView to return a View.
        View view = (View) instantiateView(container, position);
        if (container instanceof ViewPager) {
            ((ViewPager) container).addView(view);
        }
        else {
            ((VerticalViewPager) container).addView(view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (View) object;
    }
}
