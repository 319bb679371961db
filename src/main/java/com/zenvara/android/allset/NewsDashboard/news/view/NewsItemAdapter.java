/*
 * Pager adapter that fills its pages with NewsItemView cards bound to NewsItem data, reusing
 * scrapped views before creating new ones.
 */
package com.zenvara.android.allset.NewsDashboard.news.view;

import android.view.View;

import com.zenvara.android.allset.NewsDashboard.news.model.NewsItem;
import com.zenvara.android.allset.common.view.PagerBaseAdapter;
import com.letv.commonplayer.core.tools.AppContext;

public class NewsItemAdapter extends PagerBaseAdapter {
    @Override
    public Object instantiateView(View container, int position) {
        NewsItemView itemView;
        // The first scrapped view is taken when one exists, so a new card is created only when the
        // scrap list is empty.
        if (scrapViews.isEmpty()) {
            itemView = new NewsItemView(AppContext.getContext());
        } else {
            itemView = ((NewsItemView) scrapViews.remove(0));
        }
        itemView.bind((NewsItem) getItemAt(position));
        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE marks every page as changed, so the pager rebuilds each page
        // when the data changes.
        return POSITION_NONE;
    }
}
