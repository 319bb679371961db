/*
 * Feeds the cart RecyclerView with one CartItemView row per item and a CartFooterView row appended
 * after them. Rows whose position is below the item count are item rows, and the single position
 * equal to the count is the footer. Each item view is created holding the CartItemListener set
 * through setListener, so that listener must be set before the first rows are created.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class CartAdapter extends BaseRecyclerAdapter {
    
    private CartItemListener listener;
    
    /**
     * The two values only need to differ from each other; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private int footerType = 1;
    private int itemType = 0;

    public CartAdapter(Context context) {
        super(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The footer has a fixed height of 32 dp and item rows have a fixed height of 80 dp, both
        // converted to pixels for the screen.
        if(viewType == footerType){
            view = new CartFooterView(context);
            int height = ScreenUtils.dpToPx(32.0F);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new CartFooterViewHolder(this, view, itemClickListener, touchListener, longClickListener);
        }
        view = new CartItemView(context);
        ((CartItemView)view).setListener(listener);
        int height = ScreenUtils.dpToPx(80.0F);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new CartItemViewHolder(this, view, itemClickListener, touchListener, longClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // With three items, positions 0 to 2 bind items and position 3 redraws the footer totals
        // from CartManager.
        if(position < getItems().size()){
            ((CartItemViewHolder)holder).cartItemView.setItem((CartItem)getItems().get(position));
            
        }else{
            ((CartFooterViewHolder)holder).footerView.updatePrice();
        }
    }

    public void setListener(CartItemListener l) {
        listener = l;
    }
    
    // one extra row for the footer
    @Override
    public int getItemCount() {
        return super.getItemCount()+1;
    }
    
    @Override
    public int getItemViewType(int position) {
        // Must agree with onBindViewHolder, which casts the holder by the same test, or the cast
        // would fail.
        if(position == getItems().size()){
            return footerType;
        }
        return itemType;
    }
}
