/*
 * Recycler adapter that creates a GoodItemView for each row, sets its height from the screen
 * width, and binds the Good at each position into that view through GoodViewHolder.
 */
package com.zenvara.android.allset.mall.CategoryDetail.view;

import android.content.Context;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;

public class GoodAdapter extends BaseRecyclerAdapter {

    public GoodAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        GoodItemView itemView = new GoodItemView(context);
        // item height: half of the screen width minus three 8dp gaps
        int height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(2 * 4) * 3) / 2;
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height));
        return new GoodViewHolder(this, itemView, itemClickListener, touchListener, longClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // These casts assume every holder comes from onCreateViewHolder and every item in
        // getItems() is a Good.
        GoodItemView goodItemView = ((GoodViewHolder) itemViewHolder).itemView;
        goodItemView.bindGood((Good) getItems().get(position));
    }
}
