/*
 * Runs the checkout screen. onCreate lists the cart items and the points-plus-price total, and the
 * confirm listener in the end calls submitOrder, which reprices each item and sends the order. The
 * package-private fields are state shared with the listeners, receivers and callbacks in this
 * package: progressDialog covers each network step, preOrder holds the server's answer, and
 * shareUrl holds the link to share. A prepay answer leads to sendPayRequest, a finished payment
 * leads to showShareDialog, and each share method sends a WeChat message and finishes the
 * activity.
 */
package com.zenvara.android.allset.mall.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ThumbnailUtil;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.mall.pay.model.OrderRequestModel;
import com.zenvara.android.allset.mall.pay.model.PreOrder;
import com.zenvara.android.allset.mall.pay.request.CreateOrderRequest;
import com.zenvara.android.allset.mall.pay.request.DataParameter;
import com.zenvara.android.allset.mall.pay.view.PaySuccessDialog;
import com.zenvara.android.allset.mall.pay.view.PaymentAdapter;
import com.letv.commonplayer.core.tools.Md5Util;
import com.letv.commonplayer.core.tools.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PayActivity extends Activity {

	private RelativeLayout actionBarLayout;
	private TextView backView;
	private TextView rightNavView;
	private TextView titleView;

	/**
	 * Created in onCreate and used for both payment and share requests.
	 */
	private IWXAPI wxApi;
	RecyclerView paymentList;
	private TextView totalPriceView;
	private TextView confirmView;
	PaymentAdapter paymentAdapter;
	/**
	 * Created by ConfirmClickListener. submitOrder and PayChosenListener call show on it without a
	 * null check, so it must already exist.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set by PrepayCallback from the create-order reply. Its id is sent later when points are
	 * added.
	 */
	PreOrder preOrder;
	/**
	 * Filled by ShareCallback from the add-points reply and read by buildShareRequest.
	 */
	String shareUrl;


	/**
	 * Joins the non-zero parts with "+". For example, 240 points and 31.98 give "240积分+31.98元",
	 * points alone give "240积分", and zero for both gives an empty string.
	 */
	private String buildRewardText(int totalPoints, float totalPrice) {
		StringBuilder rewardText = new StringBuilder();
		if (totalPoints > 0) {
			rewardText.append(totalPoints + "");
			rewardText.append("积分");
		}

		if (totalPrice > 0) {
			if (rewardText.length() > 0) {
				rewardText.append("+");
			}
			rewardText.append(totalPrice + "");
			rewardText.append("元");
		}
		return rewardText.toString();
	}

	private void initActionBar() {
		actionBarLayout = (RelativeLayout) findViewById(R.id.custom_actionbar);
		titleView = (TextView) findViewById(R.id.custom_actionbar_title_tv);
		Typeface customFont = Typeface.createFromAsset(getAssets(),
				"customfonts/titlefont.ttf");
		titleView.setTypeface(customFont);
		titleView.setText("Checkout");

		backView = (TextView) findViewById(R.id.leftNavigationTV);
		Typeface iconfont = Typeface.createFromAsset(getAssets(),
				"customfonts/iconfont.ttf");
		backView.setTypeface(iconfont);
		backView.setText(getResources().getString(R.string.back));
		backView.setOnClickListener(new BackClickListener(this));

		rightNavView = (TextView) findViewById(R.id.rightNavigationTV);
		rightNavView.setVisibility(View.GONE);
	}

	/**
	 * Appends the current time in milliseconds to type, so "webpage" gives "webpage" followed by
	 * the millis. A null type gives the millis alone.
	 */
	private String buildTransactionId(String type) {
		return type == null ? String.valueOf(System.currentTimeMillis()) : type
				+ System.currentTimeMillis();
	}

	/**
	 * progressDialog must have been created before this runs. It is shown here and dismissed by
	 * PrepayCallback or PayResultReceiver.
	 */
	void submitOrder(OrderRequestModel form) {
		progressDialog.show();
		List<CartItem> cartItemList = new ArrayList<CartItem>();
		List<CartItem> items = CartManager.getInstance().getItems();
		// Each item is copied through a JSON round trip, so the repriced fields below change only
		// the copy sent to the server and not the cart's own items.
		for (CartItem cartItem : items) {
			CartItem itemModel = JSON.parseObject(JSON.toJSONString(cartItem),
					CartItem.class);
			// The price string is divided by 100 and the discount is used as a percentage: count
			// 2, price "1999" and discount 80 give 2*1999/100*80/100 = 31.984. An empty price
			// counts as zero, and a non-numeric one throws NumberFormatException.
			float price = StringUtils.isEmpty(cartItem.price) ? 0 : cartItem.count * Float.parseFloat(cartItem.price)
					/ 100 * cartItem.discount / 100;
			// Rounds half up to two decimals, so 31.984 becomes 31.98.
			BigDecimal bigDecimal = new BigDecimal(price).setScale(2,
					RoundingMode.HALF_UP);
			int undiscountedPoints = StringUtils.isEmpty(cartItem.point) ? 0 : cartItem.count * Integer.parseInt(cartItem.point);
			// Integer division truncates: count 3, point "33" and discount 80 give 99*80/100 = 79,
			// not 79.2.
			int point = cartItem.discount * undiscountedPoints / 100;
			itemModel.price = bigDecimal + "";
			itemModel.point = point + "";
			// checksum over point, price and count of the item
			itemModel.total = Md5Util.md5(itemModel.point + "+" + itemModel.price + "+" + itemModel.count);
			cartItemList.add(itemModel);
		}
		form.list = cartItemList;

		// The whole form, with its repriced list, is serialized to one JSON string and sent as a
		// single data parameter. PrepayCallback handles the reply.
		new CreateOrderRequest(this, new PrepayCallback(this)).execute(new DataParameter(JSON.toJSONString(form)).combineParams());
	}

	/**
	 * Copies the prepay fields one to one into a WeChat PayReq. The outcome arrives as the
	 * WX_PAY_RESULT_EVENT broadcast that PrepayCallback registers for.
	 */
	void sendPayRequest(PreOrder preOrder) {
		PayReq request = new PayReq();
		request.appId = preOrder.appid;
		request.partnerId = preOrder.partnerid;
		request.prepayId = preOrder.prepayid;
		request.nonceStr = preOrder.noncestr;
		request.timeStamp = preOrder.timestamp;
		request.packageValue = preOrder.packageId;
		request.sign = preOrder.sign;
		wxApi.sendReq(request);
	}

	BroadcastReceiver shareResultReceiver = new ShareResultReceiver(this);

	/**
	 * Registered by PrepayCallback after the pay request is sent. It is unregistered on receipt
	 * and again in onDestroy.
	 */
	BroadcastReceiver payResultReceiver = new PayResultReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		initActionBar();

		wxApi = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID", false);
		totalPriceView = (TextView) findViewById(R.id.total_price_tv);
		confirmView = (TextView) findViewById(R.id.confirm_tv);
		confirmView.setOnClickListener(new ConfirmClickListener(this));
		paymentList = (RecyclerView) findViewById(R.id.payment_rv);
		paymentAdapter = new PaymentAdapter(this);
		paymentList.setLayoutManager(new LinearLayoutManager(this));
		paymentList.setAdapter(paymentAdapter);
		paymentAdapter.setItems(CartManager.getInstance().getItems());
		paymentAdapter.notifyDataSetChanged();
		totalPriceView.setText(buildRewardText(CartManager.getInstance()
				.getTotalPoints(), CartManager.getInstance().getTotalPrice()));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A pay result that never came leaves the receiver registered.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
	}

	/**
	 * Sends the share to the timeline scene and finishes the activity at once, without waiting for
	 * a share result.
	 */
	final void shareToMoments() {
		SendMessageToWX.Req req = buildShareRequest();
		req.scene = SendMessageToWX.Req.WXSceneTimeline;
		wxApi.sendReq(req);
		PayActivity.this.finish();
	}

	/**
	 * Works like shareToMoments but sends to a single chat session.
	 */
	final void shareToFriend() {
		SendMessageToWX.Req req = buildShareRequest();
		req.scene = SendMessageToWX.Req.WXSceneSession;
		wxApi.sendReq(req);
		PayActivity.this.finish();
	}

	/**
	 * Builds a webpage message that points at shareUrl, with a fixed title and description and the
	 * launcher icon as thumbnail bytes.
	 */
	private SendMessageToWX.Req buildShareRequest() {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "快围观！我又从示例App拿到奖品啦！";
		msg.description = "完成DIY申请任务清单还能兑换棒棒哒奖品？尽在示例App，留学的另一种可能。";


		Bitmap image = BitmapFactory.decodeResource(getResources(),
				R.mipmap.ic_launcher);
		msg.thumbData = ThumbnailUtil.bitmapToBytes(image, true);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransactionId("webpage");
		req.message = msg;
		return req;
	}

	/**
	 * Called after a free order or a successful payment. Confirm asks the server to add points,
	 * and cancel finishes the activity.
	 */
	final void showShareDialog() {
		PaySuccessDialog dialog = new PaySuccessDialog(this);
		dialog.setConfirmListener(new PayChosenListener(this, dialog));
		dialog.setCancelListener(new CloseListener(this));
		dialog.show();
		// The cart is emptied as soon as the dialog appears, before the user picks either option.
		CartManager.getInstance().clear();
	}
}
