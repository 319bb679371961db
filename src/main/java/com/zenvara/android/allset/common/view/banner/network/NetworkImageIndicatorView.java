/*
 * Shows a ViewPager filling the layout, with a CircleIndicator 24dp tall pinned to its bottom. The
 * URL list is copied when set, and show() builds a fresh adapter from it, restores the stored
 * index without animation and binds the dots to the pager. Each page is an ImageView tagged with
 * its position, and its clicks come back to onClick, which hands that position to the listener.
 * postAutoScroll keeps one pending runnable per view, so BannerController's repeated posts replace
 * one another.
 */
package com.zenvara.android.allset.common.view.banner.network;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.letv.commonplayer.core.imagecache.ImageCacheManager;
import com.zenvara.android.allset.common.view.banner.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * A pager of images loaded from URLs, with a row of dots at the bottom for the current image.
 * setImageUrls and setCurrentItem take effect on show().
 */
public class NetworkImageIndicatorView extends RelativeLayout implements View.OnClickListener {

    private final ViewPager viewPager;
    private final CircleIndicator indicator;
    private List<String> imageUrls = new ArrayList<>();
    private int currentItem;
    private OnBannerItemClickListener itemClickListener;
    private Runnable autoScroll;

    public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Added first, so the indicator added after it draws on top of the pages.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CircleIndicator(context);
        // 24dp is converted to pixels for this screen's density, e.g. 48px at density 2.0.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, params);
    }

    /**
     * Replaces the images; a null list shows none.
     */
    public void setImageUrls(List<String> imageUrls) {
        // Copies the list, so later edits to the caller's list don't change what show() builds.
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : new ArrayList<>(imageUrls);
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        // The stored index is what show() applies once the new adapter is in place.
        viewPager.setCurrentItem(index);
    }

    public int getCurrentItem() {
        // Reads the pager rather than currentItem, so a swipe by the user counts.
        return viewPager.getCurrentItem();
    }

    public int getCount() {
        // Stays 0 until show() sets an adapter, which BannerController treats as too few images to
        // move.
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Runs scroll after delay as this banner's one auto-scroll timer: an earlier one is stopped.
     */
    public void postAutoScroll(Runnable scroll, long delay) {
        // Cancels the runnable posted earlier, so only one auto-scroll timer is pending at a time.
        removeCallbacks(autoScroll);
        autoScroll = scroll;
        postDelayed(scroll, delay);
    }

    /**
     * Builds the pages and dots for the image URLs set last.
     */
    public void show() {
        viewPager.setAdapter(new ImagePagerAdapter(imageUrls));
        // False jumps straight to the page, without a scroll animation.
        viewPager.setCurrentItem(currentItem, false);
        // Bound after the adapter is set, so the dots follow this list's pages.
        indicator.setViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag is the page position set in instantiateItem, which is the URL's index in the
            // list.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private final List<String> urls;

        ImagePagerAdapter(List<String> urls) {
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own ImageView, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Read back by onClick to report which image was clicked.
            imageView.setTag(position);
            imageView.setOnClickListener(NetworkImageIndicatorView.this);
            ImageCacheManager.getInstance().displayImage(urls.get(position), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is dropped; if the page comes back, instantiateItem makes and loads a new
            // ImageView.
            container.removeView((View) object);
        }
    }
}
