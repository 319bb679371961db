/*
 * Validates a score typed into the input dialog. When it is valid, the score is stored on the
 * selected sub-task and its row is refreshed.
 */
package com.zenvara.android.allset.TaskDetail;

import android.widget.Toast;

import com.zenvara.android.allset.common.view.InputConfirmListener;
import com.zenvara.android.allset.common.view.InputTextDialog;

class ScoreEditListener implements InputConfirmListener {
    final TaskItemClickListener itemListener;
    final InputTextDialog dialog;

    ScoreEditListener(TaskItemClickListener itemListener, InputTextDialog dialog) {
        this.itemListener = itemListener;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        final float score;
        // Text that does not parse as a float, or a value outside 0 to totalScore, shows a toast
        // and keeps the dialog open. With totalScore "100", "85.5" passes and "120" is refused.
        try {
            score = Float.parseFloat(dialog.getText());
        } catch (Exception e) {
            Toast.makeText(itemListener.activity, "请填写正确的分数", Toast.LENGTH_SHORT).show();
            return;
        }
        if (score < 0 || score > Float.parseFloat(itemListener.activity.task.totalScore)) {
            Toast.makeText(itemListener.activity, "请填写正确的分数", Toast.LENGTH_SHORT).show();
            return;
        }
        // The raw text is stored, not the parsed float.
        itemListener.activity.subTask.score = dialog.getText();
        itemListener.activity.adapter.notifyItemChanged(
                itemListener.activity.task.my.indexOf(itemListener.activity.subTask) + 1);
        dialog.dismiss();
        itemListener.activity.setEdited(true);
    }
}
