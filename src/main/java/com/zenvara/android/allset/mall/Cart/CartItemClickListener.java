/*
 * Opens the goods detail screen for a tapped cart row, passing that item's id under the "good_id"
 * extra.
 */
package com.zenvara.android.allset.mall.Cart;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.mall.GoodDetail.GoodDetailActivity;

class CartItemClickListener implements OnItemClickListener{

	final CartFragment fragment;
	
	CartItemClickListener(CartFragment f){
		fragment = f;
	}
	
	@Override
	public void onItemClick(View view, int position) {
	    // Positions at or past the item count belong to the footer row, which has no item, so taps
	    // there are ignored.
	    if (position < fragment.adapter.getItems().size()) {
    		Intent intent = new Intent(fragment.activity, GoodDetailActivity.class);
    		intent.putExtra("good_id", ((CartItem) fragment.adapter.getItem(position)).id);
    		fragment.activity.startActivity(intent);
	    }
	}

}
