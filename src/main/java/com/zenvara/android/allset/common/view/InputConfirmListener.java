/*
 * Callback run when InputTextDialog's confirm text is pressed.
 */
package com.zenvara.android.allset.common.view;

public interface InputConfirmListener {
    void onConfirm();
}
