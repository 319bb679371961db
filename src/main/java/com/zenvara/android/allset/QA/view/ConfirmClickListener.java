/*
 * Calls the dialog's confirm callback first, then dismisses; the listener must be set beforehand
 * or the click throws.
 */
package com.zenvara.android.allset.QA.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

  final AskSuccessDialog dialog;

  ConfirmClickListener(AskSuccessDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.listener.onConfirm();
    dialog.dismiss();
  }

}
