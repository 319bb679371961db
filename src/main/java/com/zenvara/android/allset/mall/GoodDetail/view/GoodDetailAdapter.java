/*
 * Feeds the detail page list. Row 0 is a single header that shows the whole GoodDetail, and each
 * later row shows one image URL from the base adapter's items, shifted by one. The header view is
 * built here with whatever listener is held at that moment. It is kept so callers can reach it
 * through getHeaderView and read the user's choices.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodDetail;

public class GoodDetailAdapter extends BaseRecyclerAdapter {

    /**
     * View type for row 0; getItemViewType returns it only for position 0.
     */
    private int headerViewType = 0;
    /**
     * View type for every image row after the header.
     */
    private int itemViewType = 1;
    private GoodDetailHeaderListener listener;
    private GoodDetail goodDetail;
    private GoodDetailHeaderView headerView;

    public GoodDetailAdapter(Context context) {
        super(context);
    }

    /**
     * The header gets content height. Image rows are two-thirds of the screen width tall, e.g. 720
     * px on a 1080 px screen.
     */
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        if(viewType == headerViewType){
            headerView = new GoodDetailHeaderView(context);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The listener is handed over only when the header is created, so setListener must
            // come before row 0 is first created.
            headerView.setListener(listener);
            return new GoodDetailHeaderHolder(this, headerView, itemClickListener, touchListener, longClickListener);
        } else {
            GoodDetailItemView itemView = new GoodDetailItemView(context);
            int height = ScreenUtils.getScreenWidth() * 2 / 3;
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new GoodDetailItemHolder(this, itemView, itemClickListener, touchListener, longClickListener);
        }
    }

    /**
     * Position 0 must hold a header holder and later positions item holders, which getItemViewType
     * guarantees. Item rows read items[position - 1] as a String.
     */
    public void bindHolder(ItemViewHolder holder, int position) {
        if(position == 0) {
            ((GoodDetailHeaderHolder)holder).headerView.setGoodDetail(goodDetail);
        } else {
            ((GoodDetailItemHolder)holder).itemView.setImageUrl((String) getItems().get(position - 1));
        }
    }

    public void setGoodDetail(GoodDetail goodDetail){
        // Only stores the detail. The header picks it up at its next bind, so the caller has to
        // refresh row 0 to show it.
        this.goodDetail = goodDetail;
    }

    /**
     * The header row's view, kept while it is scrolled off the screen. Null until row 0 is first
     * created.
     */
    public GoodDetailHeaderView getHeaderView(){
        return headerView;
    }

    public void setListener(GoodDetailHeaderListener listener){
        this.listener = listener;
    }

    // One header row in front of the item rows
    @Override
    public int getItemCount() {
        // With no items there are no rows at all, not even the header; e.g. 3 image URLs give 4
        // rows.
        return super.getItemCount() > 0? super.getItemCount() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0? headerViewType : itemViewType;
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
