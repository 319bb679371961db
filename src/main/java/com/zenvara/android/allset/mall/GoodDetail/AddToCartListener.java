/*
 * Click handler for the add-to-cart button on the detail screen. When the user is logged in, it
 * builds a new CartItem from the header view (chosen options, count, per-unit price and points)
 * and from the loaded GoodDetail (discount, first slide image, name, description). It then hands
 * the item to CartManager.updateItem and shows a toast. Otherwise it opens LoginActivity.
 */
package com.zenvara.android.allset.mall.GoodDetail;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.mall.GoodDetail.view.GoodDetailHeaderView;

class AddToCartListener implements View.OnClickListener {

    final GoodDetailActivity activity;

    AddToCartListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a token, LoginActivity opens with INVALID_TOKEN_EXTRA set and nothing is added
        // to the cart.
        if(!SessionManager.isLoggedIn()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra(LoginActivity.INVALID_TOKEN_EXTRA,true);
            activity.startActivity(intent);
        } else {
            // Options, count and price come from the header row, even while it is scrolled off
            // the screen.
            GoodDetailHeaderView view = activity.detailAdapter.getHeaderView();
            CartItem cartItem = new CartItem();
            // This is the same good_id extra that GoodDetailActivity sends as itemId when it
            // requests the detail.
            cartItem.id = activity.getIntent().getStringExtra("good_id");
            cartItem.capacity = view.getSelectedProperties().get("capacity");
            cartItem.color = view.getSelectedProperties().get("color");
            cartItem.size = view.getSelectedProperties().get("size");
            cartItem.count = view.getBuyCount();
            // goodDetail is non-null here because the button stays GONE until GoodDetailCallback
            // stores a successful result.
            cartItem.discount = activity.goodDetail.getLowestDiscount();
            cartItem.price = view.getSelectedPrice().price;
            cartItem.point = view.getSelectedPrice().point;
            // Uses the first slide, so the detail needs at least one slide image.
            cartItem.imgUrl = activity.goodDetail.slide.get(0);
            cartItem.name = activity.goodDetail.name;
            cartItem.description = activity.goodDetail.description;

            CartManager.getInstance().updateItem(cartItem);

            Toast.makeText(activity,"添加成功", Toast.LENGTH_SHORT).show();
        }
    }
}
