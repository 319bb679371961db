/*
 * Stores description text typed into the input dialog on the selected sub-task and refreshes its
 * row.
 */
package com.zenvara.android.allset.TaskDetail;

import com.zenvara.android.allset.common.view.InputConfirmListener;
import com.zenvara.android.allset.common.view.InputTextDialog;
import com.letv.commonplayer.core.tools.StringUtils;

class TextEditListener implements InputConfirmListener {
    final TaskItemClickListener itemListener;
    final InputTextDialog dialog;

    TextEditListener(TaskItemClickListener itemListener, InputTextDialog dialog) {
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The dialog closes on every confirm, even when nothing changes.
        dialog.dismiss();
        // Confirming an empty entry over empty text does nothing, so the screen is not marked
        // edited. Clearing existing text still counts as an edit.
        if (!StringUtils.isEmpty(itemListener.activity.subTask.text)
                || !StringUtils.isEmpty(dialog.getText())) {
            itemListener.activity.subTask.text = dialog.getText();
            itemListener.activity.adapter.notifyItemChanged(
                    itemListener.activity.task.my.indexOf(itemListener.activity.subTask) + 1);
            itemListener.activity.setEdited(true);
        }
    }
}
