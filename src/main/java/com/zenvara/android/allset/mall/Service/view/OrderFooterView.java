/*
 * Fixed footer row for the order list. Every constructor inflates order_footer_view into this
 * RelativeLayout, and nothing binds data to it afterwards. OrderAdapter sets its 62dp height.
 */
package com.zenvara.android.allset.mall.Service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class OrderFooterView extends RelativeLayout{

	public OrderFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public OrderFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public OrderFooterView(Context context) {
		super(context);
		init();
	}
	
	private void init(){
		ScreenUtils.inflateLayout(getContext(), R.layout.order_footer_view, this);
	}
}
