/*
 * Supplies the pages of a ViewPager introduction, each pairing one string from the descriptions
 * array resource with one of four images. The constructor loads the strings and passes them to the
 * base adapter through setData. instantiateView then builds or reuses a page view and fills it for
 * the requested position. enableDescriptions and disableDescriptions flip a shared visibility flag
 * and re-attach the adapter, so every page is rebuilt with the new setting.
 */
package com.zenvara.android.allset.login.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.PagerBaseAdapter;

import java.util.Arrays;
import java.util.List;

public class IntroPagerAdapter extends PagerBaseAdapter {

    /**
     * Indexed by page position alongside descriptions, so every position instantiateView receives
     * must be below four.
     */
    private final int[] introImages = {
            R.mipmap.introduction_pic_1,
            R.mipmap.introduction_pic_2,
            R.mipmap.introduction_pic_3,
            R.mipmap.introduction_pic_4
    };

    private ViewPager viewPager;
    private List<String> descriptions;
    /**
     * Read by instantiateView for each page; it starts true, so descriptions show until
     * disableDescriptions runs.
     */
    private boolean descriptionsVisible = true;

    public IntroPagerAdapter(Context context, ViewPager viewPager) {
        super(context);

        this.viewPager = viewPager;
        this.descriptions = Arrays.asList(context.getResources().getStringArray(R.array.descriptions));
        this.setData(descriptions);
    }

    @Override
    public Object instantiateView(View container, int position) {
        IntroPageViewHolder viewHolder;
        View convertView;

        // Reuses a view from scrapViews when the base adapter has one and reads its holder back
        // from the tag. Otherwise it inflates a new page and attaches a fresh holder with setTag,
        // so later reuse can find it.
        if (scrapViews.isEmpty()) {
            viewHolder = new IntroPageViewHolder(this);
            convertView = ScreenUtils.inflateLayout(context, R.layout.view_pager_item_introduction,
                    null);
            convertView.setTag(viewHolder);
            viewHolder.descriptionView = (TextView)convertView.findViewById(R.id.description_tv);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.introduction_img);
        } else {
            convertView = scrapViews.remove(0);
            viewHolder = (IntroPageViewHolder) convertView.getTag();
        }

        // Every field is set again on a reused view, so no text, visibility or image from its
        // earlier position remains.
        viewHolder.descriptionView.setText(descriptions.get(position));
        viewHolder.descriptionView.setVisibility(descriptionsVisible ? View.VISIBLE : View.GONE);
        viewHolder.imageView.setImageResource(introImages[position]);

        return convertView;
    }

    public void enableDescriptions() {
        // Returns early when descriptions already show, which avoids a needless adapter reset.
        if (descriptionsVisible) {
            return;
        }

        descriptionsVisible = true;
        int currentItem = viewPager.getCurrentItem();
        // Setting the same adapter again makes the pager rebuild its pages, so instantiateView
        // applies the new flag. The saved index puts the user back on the page they were viewing.
        viewPager.setAdapter(IntroPagerAdapter.this);
        viewPager.setCurrentItem(currentItem);
    }

    public void disableDescriptions() {
        if (!descriptionsVisible) {
            return;
        }

        descriptionsVisible = false;
        int currentItem = viewPager.getCurrentItem();
        // Same rebuild as in enableDescriptions, here with descriptions hidden.
        viewPager.setAdapter(IntroPagerAdapter.this);
        viewPager.setCurrentItem(currentItem);
    }
}
