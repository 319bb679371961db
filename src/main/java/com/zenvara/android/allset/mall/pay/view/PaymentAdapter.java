/*
 * RecyclerView adapter for the payment screen. Row 0 is a PaymentHeaderView with the receiver form
 * and the totals, and each later row shows one CartItem from the base adapter's item list at index
 * position - 1. getItemCount adds one row for the header, and getItemViewType picks the type by
 * position. onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class PaymentAdapter extends BaseRecyclerAdapter {

    /**
     * View type ids returned by getItemViewType; createHolder tests only for headerType and treats
     * any other type as an item row.
     */
    private int headerType = 0;

    private int itemType = 1;

    private PaymentHeaderView headerView;

    public PaymentAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        if (viewType == headerType) {
            // The new header is also stored in headerView so callers can read the form through
            // getHeaderView; creating the header again replaces that reference.
            headerView = new PaymentHeaderView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            holder = new HeaderViewHolder(this, headerView, itemClickListener, touchListener, longClickListener);
        } else {
            View view = new PaymentItemView(context);
            // Item rows get a fixed height of 52 dp converted to pixels, while the header wraps
            // its content.
            int height = ScreenUtils.dpToPx(52.0F);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            view.setLayoutParams(params);
            holder = new PaymentItemViewHolder(this, view, itemClickListener, touchListener, longClickListener);
        }
        return holder;
    }

    /**
     * The header row's view, kept while it is scrolled off the screen. Null until row 0 is first
     * created.
     */
    public PaymentHeaderView getHeaderView() {
        return headerView;
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        // position 0 is the header, items start at 1
        if (position != 0) {
            // For example, position 3 binds the item at index 2; an index past the list end throws
            // from get.
            CartItem item = (CartItem) getItems().get(position - 1);
            PaymentItemViewHolder itemViewHolder = (PaymentItemViewHolder) holder;
            itemViewHolder.itemView.setItem(item);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty item list still shows the header alone.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return headerType;
        }
        return itemType;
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
