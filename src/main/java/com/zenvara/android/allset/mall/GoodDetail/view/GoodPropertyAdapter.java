/*
 * Feeds the list of product option rows, each a GoodPropertyView bound to one GoodProperty from
 * the base adapter's items. The detail header fills it through setItems and reads the rows back by
 * position.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodProperty;
import com.letv.commonplayer.core.tools.AppContext;

public class GoodPropertyAdapter extends BaseRecyclerAdapter {
    public GoodPropertyAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        // Rows are built with the context from AppContext rather than the parent's context, at
        // full width and content height.
        GoodPropertyView propertyView = new GoodPropertyView(AppContext.getContext());
        propertyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GoodPropertyHolder(this, propertyView, itemClickListener, touchListener, longClickListener);
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        GoodPropertyHolder goodPropertyHolder = (GoodPropertyHolder) holder;
        // Each bind swaps the row's name and rebuilds its value chips, which resets its selection
        // to the first value.
        goodPropertyHolder.propertyView.setProperty((GoodProperty) getItem(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
