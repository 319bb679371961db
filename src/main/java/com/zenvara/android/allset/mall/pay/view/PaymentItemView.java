/*
 * Row view for one cart item on the payment screen, showing its image, name, quantity as x and the
 * count, and a price line. setItem scales the item's points and price by its count and discount
 * percent. formatPrice then joins the parts that are not empty, points first and then money.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.mall.GoodDetail.model.Price;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PaymentItemView extends RelativeLayout {

    private ImageView imageView;

    private TextView nameTv;

    private TextView numTv;

    private TextView priceTv;

    private CartItem item;

    public PaymentItemView(Context context) {
        super(context);
        initViews();
    }

    public PaymentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PaymentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private String formatPrice(Price price) {
        StringBuilder builder = new StringBuilder();
        // When both parts are present the line reads as points, a plus sign, then money; either
        // part alone appears without the plus.
        if (!StringUtils.isEmpty(price.point)) {
            builder.append(price.point);
            builder.append("积分");
        }
        if (!StringUtils.isEmpty(price.price)){
            if (builder.length() > 0) {
                builder.append("+");
            }
            // The price is divided by 100, then rounded half-up to two places, so "1999" gives
            // 19.99. floatValue drops trailing zeros, so "1000" gives 10.0. Text that is not a
            // number makes parseFloat throw NumberFormatException.
            builder.append(new BigDecimal(Float.parseFloat(price.price) / 100).setScale(2, RoundingMode.HALF_UP).floatValue());
            builder.append("元");
        }
        return builder.toString();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.payment_item_view, this);
        imageView = (ImageView) findViewById(R.id.iv);
        nameTv = (TextView) findViewById(R.id.name_tv);
        numTv = (TextView) findViewById(R.id.num_tv);
        priceTv = (TextView) findViewById(R.id.price_tv);
    }

    public void setItem(CartItem item) {
        this.item = item;
        // The image is loaded from item.imgUrl through the shared ImageCacheManager into this
        // row's ImageView.
        ImageCacheManager.getInstance().displayImage(item.imgUrl, imageView);
        nameTv.setText(item.name);
        Price price = new Price();
        // Count and discount percent are applied. Points use int math and truncate, e.g. point
        // "15", count 3, discount 85 gives 3825/100 = 38. The price uses float and keeps
        // fractions. An empty part stays empty, so formatPrice leaves it out.
        price.point = StringUtils.isEmpty(item.point) ? "" : "" + Integer.parseInt(item.point) * item.count * item.discount / 100;
        price.price = StringUtils.isEmpty(item.price) ? "" : "" + Float.parseFloat(item.price) * item.count * item.discount / 100;
        priceTv.setText(formatPrice(price));
        numTv.setText("x" + item.count);
    }
}
