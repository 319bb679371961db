/*
 * Supplies the two pages of the news and dashboard pager, building each page's view from a
 * PageSource and falling back to fixed tab titles, Newspaper for position 0 and Dashboard
 * otherwise, when the source gives an empty one.
 */
package com.zenvara.android.allset.NewsDashboard;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.common.view.PagerBaseAdapter;
import com.letv.commonplayer.core.tools.StringUtils;

public class PageAdapter extends PagerBaseAdapter {

    private PageSource pageSource;

    public PageAdapter(Context context) {
        super(context);
    }

    @Override
    public Object instantiateView(View view, int position) {
        PageHolder holder;
        // A fresh RelativeLayout wrapper is built only when no scrapped view is waiting; it gets a
        // PageHolder tag and the source's view for this position, stretched to fill it. Otherwise
        // the first scrapped wrapper is removed from the list and returned with the content it
        // already holds.
        if (scrapViews.isEmpty()) {
            holder = new PageHolder(this);
            view = new RelativeLayout(context);
            view.setTag(holder);
            holder.pageView = pageSource.getView(position);
            ((RelativeLayout) view).addView(holder.pageView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            view = scrapViews.remove(0);
            holder = (PageHolder) view.getTag();
        }
        return view;
    }

    public void setPageSource(PageSource pageSource) {
        this.pageSource = pageSource;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = pageSource.getTitle(position);
        if (StringUtils.isEmpty(title)) {
            if (position == 0) {
                title = "Newspaper";
            } else {
                title = "Dashboard";
            }
        }
        return title;
    }

}
