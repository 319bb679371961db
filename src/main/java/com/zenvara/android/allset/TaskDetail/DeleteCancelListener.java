/*
 * Negative button of the delete confirmation dialog. It only dismisses the dialog and leaves the
 * task list and adapter unchanged.
 */
package com.zenvara.android.allset.TaskDetail;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final TaskItemLongClickListener listener;

    DeleteCancelListener(TaskItemLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
