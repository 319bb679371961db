/*
 * Stores a title typed into the input dialog on the selected sub-task and refreshes its row.
 */
package com.zenvara.android.allset.TaskDetail;

import com.zenvara.android.allset.common.view.InputConfirmListener;
import com.zenvara.android.allset.common.view.InputTextDialog;
import com.letv.commonplayer.core.tools.StringUtils;

class TitleEditListener implements InputConfirmListener {
    final TaskItemClickListener itemListener;
    final InputTextDialog dialog;

    TitleEditListener(TaskItemClickListener itemListener, InputTextDialog dialog) {
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Confirming an empty entry for a sub-task with no title does nothing and leaves the
        // dialog open, since dismiss runs only inside this branch. Clearing an existing title is
        // accepted.
        if (!StringUtils.isEmpty(itemListener.activity.subTask.title)
                || !StringUtils.isEmpty(dialog.getText())) {
            itemListener.activity.subTask.title = dialog.getText();
            itemListener.activity.adapter.notifyItemChanged(
                    itemListener.activity.task.my.indexOf(itemListener.activity.subTask) + 1);
            dialog.dismiss();
            itemListener.activity.setEdited(true);
        }
    }
}
