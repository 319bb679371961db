/*
 * Dialog with no title bar, built from dialog_pay_success, with a cancel button and a confirm
 * button. Each button's click handler calls the listener stored on this dialog, read at click
 * time. Both setters therefore need to be called before the user can click, or the click
 * dereferences null.
 */
package com.zenvara.android.allset.mall.pay.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import com.zenvara.android.allset.R;

public class PaySuccessDialog extends Dialog {
    private Button cancelButton;

    private Button confirmButton;

    CancelListener cancelListener;

    ConfirmListener confirmListener;

    public PaySuccessDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // This has to run before setContentView, because a window feature can only be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_success);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
