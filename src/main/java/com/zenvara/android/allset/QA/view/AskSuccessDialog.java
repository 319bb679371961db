/*
 * Shows a cancelable dialog with no title, built from the dialog_ask_success layout. Its confirm
 * button calls the stored OnConfirmListener and then dismisses the dialog.
 */
package com.zenvara.android.allset.QA.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import com.zenvara.android.allset.R;

public class AskSuccessDialog extends Dialog {
  
  private Button confirmButton;
  
  OnConfirmListener listener;
  
  public AskSuccessDialog(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    // Must run before setContentView, which Android requires for window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_ask_success);
    confirmButton = (Button) findViewById(R.id.confirm_btn);
    confirmButton.setOnClickListener(new ConfirmClickListener(this));
    setCancelable(true);
  }

  public void setConfirmListener(OnConfirmListener listener) {
    this.listener = listener;
  }
 
}
