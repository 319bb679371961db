/*
 * Builds the header of the product detail list: a looping image banner, name, default points, up
 * to three discount badges, one picker row per product option, a quantity field and up to three
 * payment options. initViews inflates the layout and wires the controls once. setGoodDetail fills
 * them from a GoodDetail and can run again on each rebind. The page reads the choices back through
 * getSelectedPrice, getSelectedProperties and getBuyCount. numberEdit, selectedPayOption and
 * listener are package-visible because the plus, minus and payment-option click listeners read and
 * change them directly.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.banner.BannerController;
import com.zenvara.android.allset.common.view.banner.network.NetworkImageIndicatorView;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodDetail;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodProperty;
import com.zenvara.android.allset.mall.GoodDetail.model.Price;
import com.letv.commonplayer.core.tools.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodDetailHeaderView extends LinearLayout {

    private TextView nameView;
    private TextView priceView;
    private TextView descriptionView;
    private TextView discountText1;
    private ImageView discountIcon1;
    private TextView discountText2;
    private ImageView discountIcon2;
    private TextView discountText3;
    private ImageView discountIcon3;
    private TextView salesView;
    private NetworkImageIndicatorView banner;
    private BannerController bannerController;
    private GoodPropertyAdapter propertyAdapter;
    private RecyclerView propertyList;
    private TextView plusView;
    private TextView minusView;
    /**
     * The plus and minus listeners rewrite this quantity text, and getBuyCount parses it.
     */
    EditText numberEdit;
    private TextView payOption1View;
    private TextView payOption2View;
    private TextView payOption3View;
    private RelativeLayout pointsContainer;
    /**
     * The payment option view currently shown pressed; its tag holds the Price that it displays.
     */
    TextView selectedPayOption;
    /**
     * One shared listener serves all three payment option views and tells them apart by the
     * clicked view.
     */
    private View.OnClickListener payOptionClickListener = new PayOptionClickListener(this);
    /**
     * Receives price selection callbacks; it must be set before any payment option can be tapped.
     */
    GoodDetailHeaderListener listener;
    private GoodDetail goodDetail;
    /**
     * Badge icons keyed by achievement id "1" to "6". An id outside these keys yields null, which
     * leaves the badge image empty.
     */
    private Map<String, Drawable> achievedIcons;
    private Map<String, Drawable> unachievedIcons;

    public GoodDetailHeaderView(Context context) {
        super(context);
        initViews();
    }

    public GoodDetailHeaderView(Context context, AttributeSet attr) {
        super(context, attr);
        initViews();
    }

    public GoodDetailHeaderView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initViews();
    }

    /**
     * Shows a price with no discount applied: points as given, and money divided by 100 and
     * rounded half-up to two decimals, joined by "+". Empty or zero parts are left out. Example:
     * point "300" and price "1250" give "300积分+12.5元"; both empty give an empty string.
     */
    private String formatPrice(Price price){
        StringBuilder builder = new StringBuilder();
        if(!StringUtils.isEmpty(price.point) && Integer.parseInt(price.point) != 0){
            builder.append(price.point);
            builder.append("积分");
        }
        if(!StringUtils.isEmpty(price.price) && Integer.parseInt(price.price) != 0){
            if(builder.length() > 0){
                builder.append("+");
            }
            builder.append(new BigDecimal(Float.parseFloat(price.price) / 100).setScale(2, RoundingMode.HALF_UP).floatValue());
            builder.append("元");
        }
        return builder.toString();
    }

    private void initViews(){
        // Each achievement id maps to one achieved and one unachieved drawable, and setGoodDetail
        // picks between them for each discount.
        achievedIcons = new HashMap<String, Drawable>();
        achievedIcons.put("1", getContext().getResources().getDrawable(R.mipmap.achievement_got_1));
        achievedIcons.put("2", getContext().getResources().getDrawable(R.mipmap.achievement_got_3));
        achievedIcons.put("3", getContext().getResources().getDrawable(R.mipmap.achievement_got_4));
        achievedIcons.put("4", getContext().getResources().getDrawable(R.mipmap.achievement_got_5));
        achievedIcons.put("5", getContext().getResources().getDrawable(R.mipmap.achievement_got_6));
        achievedIcons.put("6", getContext().getResources().getDrawable(R.mipmap.achievement_got_7));

        unachievedIcons = new HashMap<String, Drawable>();
        unachievedIcons.put("1", getContext().getResources().getDrawable(R.mipmap.achievement_not_got_1));
        unachievedIcons.put("2", getContext().getResources().getDrawable(R.mipmap.achievement_not_got_3));
        unachievedIcons.put("3", getContext().getResources().getDrawable(R.mipmap.achievement_not_got_4));
        unachievedIcons.put("4", getContext().getResources().getDrawable(R.mipmap.achievement_not_got_5));
        unachievedIcons.put("5", getContext().getResources().getDrawable(R.mipmap.achievement_not_got_6));
        unachievedIcons.put("6", getContext().getResources().getDrawable(R.mipmap.achievement_not_got_7));

        // Inflates into this view itself, so the findViewById calls below search the header's own
        // children.
        ScreenUtils.inflateLayout(getContext(), R.layout.good_detail_header_view, this);
        banner = (NetworkImageIndicatorView) findViewById(R.id.banner);
        // The banner scrolls itself with both intervals at 3000 ms and no practical scroll limit.
        // It is started here before any image URLs exist; setGoodDetail supplies them.
        bannerController = new BannerController(banner);
        bannerController.setAutoScroll(true);
        bannerController.setScrollCount(Integer.MAX_VALUE);
        bannerController.setInterval(3000L, 3000L);
        bannerController.start();
        nameView = (TextView) findViewById(R.id.name_tv);
        priceView = (TextView) findViewById(R.id.price_tv);
        descriptionView = (TextView) findViewById(R.id.description_tv);
        discountIcon1 = (ImageView) findViewById(R.id.discount_iv1);
        discountText1 = (TextView) findViewById(R.id.discount_tv1);
        discountIcon2 = (ImageView) findViewById(R.id.discount_iv2);
        discountText2 = (TextView) findViewById(R.id.discount_tv2);
        discountIcon3 = (ImageView) findViewById(R.id.discount_iv3);
        discountText3 = (TextView) findViewById(R.id.discount_tv3);
        propertyList = (RecyclerView) findViewById(R.id.property_rv);
        plusView = (TextView) findViewById(R.id.plus_tv);
        // The plus, minus and text-watcher objects each hold this view so they can reach
        // numberEdit and getBuyCount.
        plusView.setOnClickListener(new PlusClickListener(this));
        minusView = (TextView) findViewById(R.id.minus_tv);
        minusView.setOnClickListener(new MinusClickListener(this));
        numberEdit = (EditText) findViewById(R.id.num_et);
        numberEdit.addTextChangedListener(new NumberTextWatcher(this));
        payOption1View = (TextView) findViewById(R.id.pay_option_tv1);
        payOption1View.setOnClickListener(payOptionClickListener);
        payOption2View = (TextView) findViewById(R.id.pay_option_tv2);
        payOption2View.setOnClickListener(payOptionClickListener);
        payOption3View = (TextView) findViewById(R.id.pay_option_tv3);
        payOption3View.setOnClickListener(payOptionClickListener);
        // The first option starts selected; setGoodDetail gives the selected option the pressed
        // background.
        selectedPayOption = payOption1View;
        // Option rows are stacked vertically in their own RecyclerView.
        propertyAdapter = new GoodPropertyAdapter(getContext());
        propertyList.setAdapter(propertyAdapter);
        propertyList.setLayoutManager(new LinearLayoutManager(getContext()));
        salesView = (TextView) findViewById(R.id.sales_tv);
        pointsContainer = (RelativeLayout) findViewById(R.id.points_container);
    }

    /**
     * Returns null until setGoodDetail has tagged the options, because no tag is set before then.
     */
    public Price getSelectedPrice(){
        return (Price) selectedPayOption.getTag();
    }

    /**
     * A null detail is ignored and the previous content stays. The detail must carry at least one
     * price, because the first price is read without a check.
     */
    public void setGoodDetail(GoodDetail goodDetail){
        if(goodDetail != null){
            this.goodDetail = goodDetail;
            banner.setImageUrls(goodDetail.slide);
            banner.setCurrentItem(0);
            banner.show();
            nameView.setText(goodDetail.name);
            // Without default points the price line is hidden rather than showing a bare suffix.
            if(StringUtils.isEmpty(goodDetail.default_point)){
                priceView.setVisibility(GONE);
            } else {
                priceView.setVisibility(VISIBLE);
                priceView.setText(goodDetail.default_point + "积分");
            }
            descriptionView.setText(goodDetail.description);
            // The discount badges follow the first three discounts in list order, and each slot
            // shows only if its index exists. For example, two discounts show slots 1 and 2 and
            // hide slot 3.
            if(goodDetail.discount == null || goodDetail.discount.size() == 0){
                discountText1.setVisibility(GONE);
                discountIcon1.setVisibility(GONE);
            } else {
                discountText1.setVisibility(VISIBLE);
                discountIcon1.setVisibility(VISIBLE);
                discountText1.setText(goodDetail.discount.get(0).getDiscountText());
                String achievementId = goodDetail.discount.get(0).achievement_id;
                Drawable icon;
                // Whether the user has earned this achievement decides between the achieved and
                // unachieved icon for the same id.
                if(SessionManager.getUserInfo().hasAchieved(achievementId)){
                    icon = achievedIcons.get(achievementId);
                } else {
                    icon = unachievedIcons.get(achievementId);
                }
                discountIcon1.setImageDrawable(icon);
            }
            discountIcon2.setVisibility(goodDetail.discount != null && goodDetail.discount.size() > 1 ? VISIBLE : GONE);
            discountText2.setVisibility(goodDetail.discount != null && goodDetail.discount.size() > 1 ? VISIBLE : GONE);
            if(goodDetail.discount != null && goodDetail.discount.size() > 1){
                discountText2.setText(goodDetail.discount.get(1).getDiscountText());
                String achievementId = goodDetail.discount.get(1).achievement_id;
                Drawable icon;
                if(SessionManager.getUserInfo().hasAchieved(achievementId)){
                    icon = achievedIcons.get(achievementId);
                } else {
                    icon = unachievedIcons.get(achievementId);
                }
                discountIcon2.setImageDrawable(icon);
            }
            discountIcon3.setVisibility(goodDetail.discount != null && goodDetail.discount.size() > 2 ? VISIBLE : GONE);
            discountText3.setVisibility(goodDetail.discount != null && goodDetail.discount.size() > 2 ? VISIBLE : GONE);
            if(goodDetail.discount != null && goodDetail.discount.size() > 2){
                discountText3.setText(goodDetail.discount.get(2).getDiscountText());
                String achievementId = goodDetail.discount.get(2).achievement_id;
                Drawable icon;
                if(SessionManager.getUserInfo().hasAchieved(achievementId)){
                    icon = achievedIcons.get(achievementId);
                } else {
                    icon = unachievedIcons.get(achievementId);
                }
                discountIcon3.setImageDrawable(icon);
            }

            // Option rows are built in a fixed order of color, size and capacity, skipping any
            // null or empty list. The keys set here are the ones getSelectedProperties returns.
            ArrayList<GoodProperty> properties = new ArrayList<GoodProperty>();
            if(goodDetail.color != null && goodDetail.color.size() > 0){
                GoodProperty property = new GoodProperty();
                property.key = "color";
                property.name = "颜色";
                property.values = goodDetail.color;
                properties.add(property);
            }

            if(goodDetail.size != null && goodDetail.size.size() > 0){
                GoodProperty property = new GoodProperty();
                property.key = "size";
                property.name = "尺寸";
                property.values = goodDetail.size;
                properties.add(property);
            }
            if(goodDetail.capicity != null && goodDetail.capicity.size() > 0){
                GoodProperty property = new GoodProperty();
                property.key = "capacity";
                property.name = "容量";
                property.values = goodDetail.capicity;
                properties.add(property);
            }
            // Replaces the rows and redraws them, so a rebind never keeps rows from an earlier
            // detail.
            propertyAdapter.setItems(properties);
            propertyAdapter.notifyDataSetChanged();

            // The first option is always shown. Options 2 and 3 appear only when that many prices
            // exist. The selected option gets the pressed background.
            payOption1View.setText(formatPrice(goodDetail.price.get(0)));
            payOption1View.setTag(goodDetail.price.get(0));
            // Each shown option is reset to the normal background first, so only the selected one
            // ends up pressed.
            payOption1View.setBackgroundResource(R.drawable.good_property_bg_normal);
            payOption2View.setVisibility(goodDetail.price.size() > 1 ? VISIBLE : GONE);
            if(goodDetail.price.size() > 1){
                payOption2View.setText(formatPrice(goodDetail.price.get(1)));
                payOption2View.setTag(goodDetail.price.get(1));
                payOption2View.setBackgroundResource(R.drawable.good_property_bg_normal);
            }
            payOption3View.setVisibility(goodDetail.price.size() > 2 ? VISIBLE : GONE);
            if(goodDetail.price.size() > 2){
                payOption3View.setText(formatPrice(goodDetail.price.get(2)));
                payOption3View.setTag(goodDetail.price.get(2));
                payOption3View.setBackgroundResource(R.drawable.good_property_bg_normal);
            }
            // A rebind keeps the tapped option selected, unless this detail hides it.
            if(selectedPayOption.getVisibility() != VISIBLE){
                // For example, if option 3 is selected and a new detail holds two prices, option 3
                // is hidden and the selection falls back to option 1.
                selectedPayOption = payOption1View;
            }
            selectedPayOption.setBackgroundResource(R.drawable.good_property_bg_pressed);
            // Without a sales count the whole container around the sales text is hidden.
            if(StringUtils.isEmpty(goodDetail.salesCount)){
                pointsContainer.setVisibility(GONE);
            } else {
                pointsContainer.setVisibility(VISIBLE);
                salesView.setText(goodDetail.salesCount);
            }
        }
    }

    public void setListener(GoodDetailHeaderListener listener){
        this.listener = listener;
    }

    /**
     * Maps each option key to the value picked in its row. It pairs item i with child i of the
     * property list, so it relies on every row being attached in item order. With no options it
     * returns an empty map.
     */
    public Map<String, String> getSelectedProperties(){
        Map<String, String> map = new HashMap<String, String>();
        for(int i = 0; i < propertyAdapter.getItems().size(); i ++){
            GoodPropertyView propertyView = (GoodPropertyView) propertyList.getChildAt(i);
            map.put(((GoodProperty) propertyAdapter.getItems().get(i)).key, propertyView.getSelectedValue());
        }
        return map;
    }

    /**
     * Falls back to 1 when the text is not a whole number, and caps the result at 10001. Examples:
     * "25" gives 25, "" gives 1 and "20000" gives 10001.
     */
    public int getBuyCount() {
        int number = 1;
        try {
            number = Integer.parseInt(numberEdit.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return Math.min(number, 10001);
    }
}
