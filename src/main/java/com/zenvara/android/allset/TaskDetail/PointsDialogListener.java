/*
 * Confirm handler of the points dialog shown after a successful save. Confirming just dismisses
 * that dialog and changes no task state.
 */
package com.zenvara.android.allset.TaskDetail;

import com.zenvara.android.allset.common.view.ConfirmListener;
import com.zenvara.android.allset.common.view.GetPointDialog;

class PointsDialogListener implements ConfirmListener {
    final SaveTaskCallback callback;
    final GetPointDialog dialog;

    PointsDialogListener(SaveTaskCallback callback, GetPointDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }
}
