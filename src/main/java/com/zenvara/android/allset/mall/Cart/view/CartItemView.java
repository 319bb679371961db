/*
 * Draws one cart row with an image, name, description, unit price and an editable quantity with
 * plus and minus buttons. setItem fills the row and sets the quantity text, which runs
 * CountTextWatcher, and the watcher copies the count back into the item and calls the listener.
 * The listener must therefore be set before setItem is called. The plus and minus listeners change
 * the quantity only through countEdit, so the same watcher handles every change.
 */
package com.zenvara.android.allset.mall.Cart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.mall.GoodDetail.model.Price;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class CartItemView extends RelativeLayout {

    CartItemListener listener;

    private ImageView imageView;

    private TextView nameView;

    private TextView descriptionView;

    private TextView priceView;

    private TextView plusView;

    private TextView minusView;

    CartItem item;

    EditText countEdit;

    public CartItemView(Context context) {
        super(context);
        initViews();
    }

    public CartItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds text such as 150积分+19.99元 from point "150" and price "1999". A part is left out when
     * it is empty or zero. Any non-empty value must be an integer string, or parseInt throws.
     */
    private String formatPrice(Price price) {
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(price.point) && Integer.parseInt(price.point) != 0) {
            builder.append(price.point);
            builder.append("积分");
        }
        if (!StringUtils.isEmpty(price.price) && Integer.parseInt(price.price) != 0) {
            if (builder.length() > 0) {
                builder.append("+");
            }
            builder.append(Float.parseFloat(price.price) / 100);
            builder.append("元");
        }
        return builder.toString();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.cart_item_view, this);
        imageView = (ImageView) findViewById(R.id.iv);
        nameView = (TextView) findViewById(R.id.name_tv);
        descriptionView = (TextView) findViewById(R.id.description_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
        plusView = (TextView) findViewById(R.id.plus_tv);
        minusView = (TextView) findViewById(R.id.minus_tv);
        countEdit = (EditText)findViewById(R.id.num_et);

        // Each listener keeps this view, so it can reach countEdit, item and listener directly.
        plusView.setOnClickListener(new PlusClickListener(this));
        minusView.setOnClickListener(new MinusClickListener(this));
        countEdit.addTextChangedListener(new CountTextWatcher(this));
    }

    public CartItem getItem() {
        return item;
    }

    public void setItem(CartItem item) {
        // The item is stored before the count text is set, because that setText runs
        // CountTextWatcher, which writes into this item.
        this.item = item;
        ImageCacheManager.getInstance().displayImage(item.imgUrl, imageView);
        nameView.setText(item.name);
        descriptionView.setText(item.description);
        countEdit.setText(""+item.count);
        // Wraps the item's strings in a Price only so they can share formatPrice.
        Price price = new Price();
        price.point = item.point;
        price.price = item.price;
        priceView.setText(formatPrice(price));
    }

    public void setListener(CartItemListener listener) {
        this.listener = listener;
    }

    /**
     * Any text that is not an integer, such as an empty field, reads as 1.
     */
    public int getCount() {
        int count = 1;
        try {
            count = Integer.parseInt(countEdit.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return count;
    }
}
