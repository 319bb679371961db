/*
 * Header form of the payment screen. On creation it inflates its layout and shows the user's
 * score, the lowest discount percent among cart items, and the cart's point and money totals. It
 * also prefills the receiver name, mobile, street and district from shared preferences. These
 * values are read once, when the view is built, so a later cart change shows only after setPrice
 * or setDiscount is called. The getters return the current text of the four fields, for use in
 * building an order.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.mall.GoodDetail.model.Price;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;

import java.math.BigDecimal;
import java.util.List;

public class PaymentHeaderView extends RelativeLayout {

    // XML Views ==================================================================================
    private EditText receiverNameEt;

    private EditText mobileEt;

    private EditText districtEt;

    private EditText streetEt;

    private TextView pointsNeededTv;

    private TextView moneyNeededTv;

    private TextView totalPointsTv;

    private TextView discountTv;

    // fields =====================================================================================
    private Price price;

    private int discount;

    // Constructor ================================================================================
    public PaymentHeaderView(Context context) {
        super(context);
        initViews();
    }

    public PaymentHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PaymentHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    // XML Controller =============================================================================
    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.payment_header_view, this);
        receiverNameEt = (EditText) findViewById(R.id.receiver_name_et);
        mobileEt = (EditText) findViewById(R.id.mobile_et);
        districtEt = (EditText) findViewById(R.id.district_et);
        streetEt = (EditText) findViewById(R.id.street_et);
        pointsNeededTv = (TextView) findViewById(R.id.points_needed_tv);
        moneyNeededTv = (TextView) findViewById(R.id.money_needed_tv);
        totalPointsTv = (TextView) findViewById(R.id.total_points_tv);

        // SessionManager.getUserInfo must return user info here, or construction fails; the score
        // is shown followed by the points suffix.
        totalPointsTv.setText(SessionManager.getUserInfo().score + "积分");

        discountTv = (TextView) findViewById(R.id.discount_tv);
        // Starts at 100, which means no discount, and keeps the smallest percent in the cart. For
        // example, items at 90 and 85 give 85, and an empty cart leaves 100.
        int discount = 100;
        List<CartItem> items = CartManager.getInstance().getItems();
        for (CartItem item : items) {
            discount = Math.min(discount, item.discount);
        }
        setDiscount(discount);

        Price price = new Price();
        // The totals become strings because Price holds text; setPrice then parses the price back
        // into a float.
        price.point = "" + CartManager.getInstance().getTotalPoints();
        price.price = "" + CartManager.getInstance().getTotalPrice();
        setPrice(price);


        // A key that was never saved defaults to empty text, which leaves that field blank.
        receiverNameEt.setText(SharedPreferenceUtils.getString("SP_KEY_RECEIVER_NAME", ""));
        mobileEt.setText(SharedPreferenceUtils.getString("SP_KEY_RECEIVER_MOBILE", ""));
        streetEt.setText(SharedPreferenceUtils.getString("SP_KEY_RECEIVER_ADDRESS", ""));
        districtEt.setText(SharedPreferenceUtils.getString("SP_KEY_RECEIVER_LOCATION", ""));
    }

    public String getReceiverName() {
        return receiverNameEt.getText().toString();
    }

    public void setDiscount(int discount) {
        // A value of 100 is shown as no discount and leaves the discount field unchanged.
        if (discount == 100) {
            discountTv.setText("无折扣");
        } else {
            this.discount = discount;
            // Multiples of ten are shown in tens, so 80 becomes 8, while 85 stays 85.
            if (discount % 10 == 0) {
                // 8折
                discount = discount / 10;
            }
            discountTv.setText("最低折扣：" + discount + "折");
        }
    }

    public void setPrice(Price price) {
        this.price = price;
        // price.price must parse as a float, or NumberFormatException is thrown. Rounding is to 2
        // places half-up on the float's decimal form, e.g. "19.999" becomes 20.0 and "0.145"
        // 0.15; floatValue drops the trailing zero.
        float f = Float.parseFloat(price.price);
        BigDecimal bigDecimal = new BigDecimal(Float.toString(f));
        BigDecimal scale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        float value = scale.floatValue();

        moneyNeededTv.setText("待支付：" + value + "元");
        // The point text is shown as given, with no parsing or rounding.
        pointsNeededTv.setText("待支付：" + price.point + "分");
    }

    public String getMobile() {
        return mobileEt.getText().toString();
    }

    public String getDistrict() {
        return districtEt.getText().toString();
    }

    public String getStreet() {
        return streetEt.getText().toString();
    }
}
