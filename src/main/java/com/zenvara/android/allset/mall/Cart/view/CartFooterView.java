/*
 * Shows the cart summary line: the number of entries in the cart, then the point total and price
 * total when they are not zero. Its text is rebuilt on each updatePrice call from CartManager's
 * current list.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.Cart.CartManager;

public class CartFooterView extends RelativeLayout {

    private TextView priceView;

    public CartFooterView(Context context) {
        super(context);
        initView();
    }

    public CartFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CartFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the footer layout into this view itself, so price_tv is a child of this view.
     */
    private void initView() {
        ScreenUtils.inflateLayout(getContext(), R.layout.cart_footer_view, this);
        priceView = (TextView)findViewById(R.id.price_tv);
    }
    
    public void updatePrice(){
        // Counts cart entries, not the sum of their quantities, so two entries of three units each
        // still read as 2.
        String price = "共"+CartManager.getInstance().getItems().size() + "件商品";
        if (CartManager.getInstance().getTotalPoints() != 0) {
            price += "      合计：";
            price += CartManager.getInstance().getTotalPoints() + "积分";
        }
        // Points 405 and price 33.98 give a total of 405积分+33.98元. With no points the total label
        // is added here, and the price is written alone.
        if (CartManager.getInstance().getTotalPrice() != 0) {
            if (CartManager.getInstance().getTotalPoints() != 0) {
                price += "+";
            } else {
                price += "      合计：";
            }
            price += CartManager.getInstance().getTotalPrice() + "元";
        }
        priceView.setText(price);
    }
}
