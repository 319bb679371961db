/*
 * Screen showing one good's detail. onCreate inflates the layout and wires the recycler with
 * GoodDetailAdapter, the add-to-cart button and the action bar. onResume starts a
 * GoodDetailRequest while no detail is loaded. GoodDetailCallback then stores the result, fills
 * the adapter and reveals the button and total. After that, GoodDetailPriceListener reacts to
 * header changes by calling updateTotalPrice and showing price with the lowest discount. The
 * package-private fields are shared state that these helper classes read and write.
 */
package com.zenvara.android.allset.mall.GoodDetail;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodDetail;
import com.zenvara.android.allset.mall.GoodDetail.model.Price;
import com.zenvara.android.allset.mall.GoodDetail.request.GoodDetailParams;
import com.zenvara.android.allset.mall.GoodDetail.request.GoodDetailRequest;
import com.zenvara.android.allset.mall.GoodDetail.view.GoodDetailAdapter;
import com.zenvara.android.allset.mall.GoodDetail.view.GoodDetailHeaderListener;
import com.zenvara.android.allset.mall.GoodDetail.view.GoodDetailHeaderView;
import com.letv.commonplayer.core.tools.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class GoodDetailActivity extends Activity {

    RecyclerView detailRecycler;

    /**
     * Null until a request succeeds; onResume uses this to decide whether to fetch.
     */
    GoodDetail goodDetail;

    /**
     * Non-null only while a request is in flight; the callback resets it, so a failed load is
     * retried on the next onResume.
     */
    GoodDetailRequest detailRequest;

    TextView addToCartButton;

    TextView totalPrice;

    /**
     * Latest total for the selected price times the count, written by updateTotalPrice.
     */
    Price price;

    GoodDetailAdapter detailAdapter;

    private TextView leftNavigation;

    private TextView rightNavigation;

    private TextView actionBarTitle;

    private RelativeLayout actionBar;

    /**
     * Builds the initial bottom-bar text. For points, "200" with discount 85 gives 200 * 85 / 100
     * = 170, followed by the points suffix. The price is divided by 100, scaled by discount / 100
     * and rounded half up to two places, then printed as a float: "39900" with discount 100 shows
     * 399.0 and a currency suffix. When both parts are present they are joined by "+". Both fields
     * must parse as int for the zero checks, and if both are empty or zero the result is empty.
     */
    final String formatPrice(Price price) {
        StringBuilder priceSb = new StringBuilder("");
        if(!StringUtils.isEmpty(price.point) && Integer.parseInt(price.point) != 0) {
            priceSb.append((Integer.parseInt(price.point) * goodDetail.getLowestDiscount() / 100) + "");
            priceSb.append("积分");
        }
        if(!StringUtils.isEmpty(price.price) && Integer.parseInt(price.price) != 0) {
            if(priceSb.length() > 0) {
                priceSb.append("+");
            }
            BigDecimal priceValue = new BigDecimal(Float.parseFloat(price.price)/100 * goodDetail.getLowestDiscount()/100);
            priceValue = priceValue.setScale(2, RoundingMode.HALF_UP);
            priceSb.append(priceValue.floatValue());
            priceSb.append("元");
        }
        return priceSb.toString();
    }

    private void initContent() {
        detailRecycler = (RecyclerView) findViewById(R.id.good_detail_rv);
        detailAdapter = new GoodDetailAdapter(this);
        detailAdapter.setListener(listener);
        detailRecycler.setLayoutManager(new LinearLayoutManager(this));
        detailRecycler.setAdapter(detailAdapter);
        addToCartButton = (TextView) findViewById(R.id.add_to_cart_btn);
        addToCartButton.setOnClickListener(new AddToCartListener(this));
        totalPrice = (TextView) findViewById(R.id.total_price_tv);
        //在没有数据的情况下设置他们不可见
        addToCartButton.setVisibility(View.GONE);
        totalPrice.setVisibility(View.GONE);
    }

    private void initActionBar() {
        actionBar = (RelativeLayout) findViewById(R.id.custom_actionbar);

        actionBarTitle = (TextView) findViewById(R.id.custom_actionbar_title_tv);
        actionBarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/titlefont.ttf"));
        actionBarTitle.setText("Details");

        leftNavigation = (TextView) findViewById(R.id.leftNavigationTV);
        leftNavigation.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/iconfont.ttf"));
        leftNavigation.setText(getResources().getString(R.string.back));
        leftNavigation.setOnClickListener(new BackClickListener(this));

        rightNavigation = (TextView) findViewById(R.id.rightNavigationTV);
        // This screen has no right-side action.
        rightNavigation.setVisibility(View.GONE);

    }

    private void requestGoodDetail() {
        // Skips a second call while a request is still running.
        if(detailRequest == null) {
            detailRequest = new GoodDetailRequest(this, new GoodDetailCallback(this));
            // A missing good_id extra gives a null itemId.
            GoodDetailParams params = new GoodDetailParams(getIntent().getStringExtra("good_id"));
            detailRequest.execute(params.combineParams());
        }
    }

    /**
     * Reads the header as child 0 of the recycler, so it must be attached. Point is multiplied as
     * an integer (count 2, "150" becomes "300"). Price becomes a float string such as "3998.0".
     * An empty point or price counts as 0. The result replaces price.
     */
    final void updateTotalPrice() {
        GoodDetailHeaderView headerView = (GoodDetailHeaderView) detailRecycler.getChildAt(0);
        Price total = new Price();
        total.point = headerView.getSelectedPrice().point;
        total.point = headerView.getBuyCount() *  (StringUtils.isEmpty(total.point) ? 0 : Integer.parseInt(total.point)) + "";

        total.price = headerView.getSelectedPrice().price;
        float priceValue = StringUtils.isEmpty(total.price) ? 0 : Float.parseFloat(total.price);
        priceValue = priceValue * headerView.getBuyCount();
        total.price = priceValue + "";
        // Only the field changes; callers set the total text themselves afterwards.
        price = total;
    }

    /**
     * Field initializers run during construction, before onCreate, so this is already set when
     * initContent passes it to the adapter.
     */
    private GoodDetailHeaderListener listener = new GoodDetailPriceListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        // onResume follows onCreate, so the adapter, button and total view are set before any
        // request can start and before its callback uses them.
        initContent();
        initActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(goodDetail == null) {
            requestGoodDetail();
        }
    }

}
