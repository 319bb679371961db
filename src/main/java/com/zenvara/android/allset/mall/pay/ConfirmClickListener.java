/*
 * Handles the checkout confirm button. It reads and trims the receiver fields from the payment
 * list header, checks them in a fixed order and shows a toast for the first one that fails. Valid
 * details are saved to shared preferences and the shared progress dialog is created if needed. A
 * non-zero cart price then asks for confirmation before PayActivity.submitOrder runs, while a free
 * cart is submitted at once.
 */
package com.zenvara.android.allset.mall.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.pay.model.OrderRequestModel;
import com.zenvara.android.allset.mall.pay.view.PaymentHeaderView;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;

class ConfirmClickListener implements View.OnClickListener {
    final PayActivity activity;

    ConfirmClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PaymentHeaderView header = activity.paymentAdapter.getHeaderView();
        final OrderRequestModel form = new OrderRequestModel();
        form.address = header.getStreet().trim();
        form.name = header.getReceiverName().trim();
        form.location = header.getDistrict().trim();
        form.mobile = header.getMobile().trim();
        // The checks run street, name, district, then mobile, so each click shows only one toast
        // even when several fields are empty.
        if (StringUtils.isEmpty(form.address)) {
            Toast.makeText(activity, "请填写街道地址", Toast.LENGTH_SHORT)
                    .show();
        } else if (StringUtils.isEmpty(form.name)) {
            Toast.makeText(activity, "请填写姓名", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(form.location)) {
            Toast.makeText(activity, "请填收货地址", Toast.LENGTH_SHORT)
                    .show();
        } else if (StringUtils.isEmpty(form.mobile)
                || !StringUtils.isMobile(form.mobile)) {
            // Reached for an empty mobile and also for one that StringUtils.isMobile rejects.
            Toast.makeText(activity, "请填写正确的手机号", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The details are stored before any network call, so they are kept even if the order
            // later fails or is cancelled.
            SharedPreferenceUtils.putString("SP_KEY_RECEIVER_NAME", form.name);
            SharedPreferenceUtils.putString("SP_KEY_RECEIVER_ADDRESS", form.address);
            SharedPreferenceUtils.putString("SP_KEY_RECEIVER_LOCATION", form.location);
            SharedPreferenceUtils.putString("SP_KEY_RECEIVER_MOBILE", form.mobile);
            // submitOrder and the later callbacks show and dismiss this dialog, so it must exist
            // before either branch below runs. It is built on the first valid click and reused
            // after that.
            if (activity.progressDialog == null) {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.setMessage("正在获取支付结果");
            }
            // This is an exact float comparison: only a total of exactly zero skips the warning
            // dialog.
            if (CartManager.getInstance().getTotalPrice() != 0f){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("确认提交订单？如果在付款时未完成支付，您的积分仍将被扣除。（如被误扣请联系示例App客服）");
                builder.setPositiveButton("确定", new ConfirmOrderDialogListener(this, form));
                builder.setNegativeButton("取消", new CancelDialogListener(this));
                Dialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            } else {
                activity.submitOrder(form);
            }
        }
    }
}
