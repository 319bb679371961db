/*
 * Row view for one order. It shows up to three goods images, an item count with a total price, the
 * trade time, the order number and the shipping details. initViews inflates the layout and looks
 * up the child views once, and bindOrder fills them from an Order each time the adapter binds the
 * row.
 */
package com.zenvara.android.allset.mall.Service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.GoodDetail.model.Price;
import com.zenvara.android.allset.mall.Service.model.Order;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OrderItemView extends LinearLayout{

	private ImageView goodImage1;
	private ImageView goodImage2;
	private ImageView goodImage3;
	private TextView descriptionView;
	private TextView numberView;
	private TextView timeView;
	private TextView logisticsView;
	
	private Order order;
	
	public OrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews();
	}

	public OrderItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public OrderItemView(Context context) {
		super(context);
		
		initViews();
	}
	
	private void initViews(){
		
		ScreenUtils.inflateLayout(getContext(), R.layout.order_item_view	, this);
		
		goodImage1 = (ImageView) findViewById(R.id.good_iv_1);
		goodImage2 = (ImageView) findViewById(R.id.good_iv_2);
		goodImage3 = (ImageView) findViewById(R.id.good_iv_3);
		
		descriptionView = (TextView)findViewById(R.id.order_description_tv);
		numberView = (TextView)findViewById(R.id.order_number_tv);
		timeView = (TextView)findViewById(R.id.time_tv);
		logisticsView = (TextView)findViewById(R.id.logistics_tv);
	}
	
	public void bindOrder(Order order){
		
		this.order = order;
		
		// The first image is shown unconditionally, so order.list must hold at least one entry,
		// and an empty list throws here.
		ImageCacheManager.getInstance().displayImage(order.list.get(0).img_url, goodImage1);
		
		if (order.list.size() > 1) {
			// Visibility is set again on each bind because the view can be reused for a different
			// order. After a one-item order both extra images are GONE, and a later three-item
			// order has to make them visible.
			goodImage2.setVisibility(VISIBLE);
			ImageCacheManager.getInstance().displayImage(order.list.get(1).img_url, goodImage2);
		} else {
			goodImage2.setVisibility(GONE);
		}
		
		if (order.list.size() > 2) {
			goodImage3.setVisibility(VISIBLE);
			ImageCacheManager.getInstance().displayImage(order.list.get(2).img_url, goodImage3);
		} else {
			goodImage3.setVisibility(GONE);
		}
		
		// The price stays in hundredths, since getPriceTextWithDiscount divides by 100: "1999" shows
		// as 19.99元. A null or non-numeric price throws here.
		BigDecimal decimal = new BigDecimal(Float.parseFloat(order.price)).setScale(2, RoundingMode.HALF_UP);
		// Price gets the two-decimal string, so "1999" becomes "1999.00", along with the order's
		// point field.
		Price price = new Price();
		price.price = decimal.toString();
		price.point = order.point;
		
		// With three goods this reads 共3件商品 followed by the formatted total.
		descriptionView.setText("共" + order.list.size() + "件商品    合计：" + price.getPriceTextWithDiscount(100));
		
		timeView.setText("交易时间：" + order.create_time);
		
		numberView.setText("订单号：" + order.id);
		
		logisticsView.setText("物流信息：" + order.express_name + " " + order.express_code);
	}

}
