/*
 * Single callback run when a dialog's confirm control is pressed.
 */
package com.zenvara.android.allset.common.view;

public interface ConfirmListener {
    void onConfirm();
}
