/*
 * Callback run by AskSuccessDialog's confirm button, just before the dialog dismisses.
 */
package com.zenvara.android.allset.QA.view;

public interface OnConfirmListener {
  
  public void onConfirm();
  
}
