/*
 * Reacts to taps on a sub-task row's title, picture, date, score and description. Each handler
 * first selects the tapped sub-task in activity.subTask, and the dialog listener it opens then
 * edits that sub-task. Title, picture, date and score lock once the task needs audit and the
 * sub-task has a server id and an audit status other than not-passed. Description is never locked.
 */
package com.zenvara.android.allset.TaskDetail;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.Toast;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.TaskDetail.view.TaskDetailItemListener;
import com.zenvara.android.allset.TaskDetail.view.TaskDetailItemView;
import com.zenvara.android.allset.common.view.InputTextDialog;
import com.letv.commonplayer.core.tools.StringUtils;

import java.util.Calendar;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class TaskItemClickListener implements TaskDetailItemListener {
    final TaskDetailActivity activity;

    TaskItemClickListener(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleClicked(TaskDetailItemView view) {
        // In the locked case, an in-review status gives a review toast, and any other status
        // reaching here, such as passed, gives an already-approved toast. A sub-task without a
        // d_id stays editable whatever its status.
        if ("1".equals(activity.task.needAudit)
                && !StringUtils.isEmpty(view.getSubTask().d_id)
                && (view.getSubTask().auditStatus != null
                && !view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_NO_PASS))) {
            if (view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_ING)) {
                Toast.makeText(activity, "任务正在审核中，不能修改哦～", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "任务已审核通过，不能修改哦～", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.subTask = view.getSubTask();
            final InputTextDialog dialog = new InputTextDialog(activity);
            dialog.setListener(new TitleEditListener(this, dialog));
            dialog.setSingleLine(true);
            // This relies on the sub-task's back-reference to its task. A task name containing
            // "专业" asks for an intended major and any other asks for an intended school; both warn
            // that a false name fails review.
            if (activity.subTask.task.name.contains("专业")) {
                dialog.setHint("请填写意向专业");
                dialog.setDescription("请填写真实专业名字，否则审核无法通过哦～");
            } else {
                dialog.setHint("请填写意向学校");
                dialog.setDescription("请填写真实学校名字，否则审核无法通过哦～");
            }
            dialog.show();
        }
    }

    @Override
    public void onPictureClicked(TaskDetailItemView view) {
        // Same lock condition as for the title, written without the extra parentheses.
        if ("1".equals(activity.task.needAudit)
                && !StringUtils.isEmpty(view.getSubTask().d_id)
                && view.getSubTask().auditStatus != null
                && !view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_NO_PASS)) {
            if (view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_ING)) {
                Toast.makeText(activity, "任务正在审核中，不能修改哦～", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "任务已审核通过，不能修改哦～", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.subTask = view.getSubTask();
            final Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
            // The selector opens with the camera offered and a limit of one image. The chosen file
            // comes back to the activity's onActivityResult under pickImageRequest.
            intent.putExtra("show_camera", true);
            intent.putExtra("max_select_count", 1);
            intent.putExtra("select_count_mode", 0);
            activity.startActivityForResult(intent, activity.pickImageRequest);
        }
    }

    @Override
    public void onDateClicked(TaskDetailItemView view) {
        if ("1".equals(activity.task.needAudit)
                && !StringUtils.isEmpty(view.getSubTask().d_id)
                && view.getSubTask().auditStatus != null
                && !view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_NO_PASS)) {
            if (view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_ING)) {
                Toast.makeText(activity, "任务正在审核中，不能修改哦～", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "任务已审核通过，不能修改哦～", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.subTask = view.getSubTask();
            // The date dialog starts at today's date, not at the sub-task's stored date.
            final Calendar calendar = Calendar.getInstance();
            final int year = calendar.get(Calendar.YEAR);
            final int month = calendar.get(Calendar.MONTH);
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            // TaskDateSetListener writes the picked date to the sub-task selected just above.
            new DatePickerDialog(
                    activity, new TaskDateSetListener(this), year, month, day).show();
        }
    }

    @Override
    public void onScoreClicked(TaskDetailItemView view) {
        if ("1".equals(activity.task.needAudit)
                && !StringUtils.isEmpty(view.getSubTask().d_id)
                && view.getSubTask().auditStatus != null
                && !view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_NO_PASS)) {
            if (view.getSubTask().auditStatus.equals(SubTask.AUDIT_STATUS_ING)) {
                Toast.makeText(activity, "任务正在审核中，不能修改哦～", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "任务已审核通过，不能修改哦～", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.subTask = view.getSubTask();
            final InputTextDialog dialog = new InputTextDialog(activity);
            // ScoreEditListener checks the entry against the task's totalScore before storing it.
            dialog.setListener(new ScoreEditListener(this, dialog));
            dialog.setSingleLine(true);
            dialog.setHint("请填写分数");
            dialog.show();
        }
    }

    @Override
    public void onDescriptionClicked(TaskDetailItemView view) {
        // No audit lock applies here, so descriptions stay editable after approval.
        activity.subTask = view.getSubTask();
        final InputTextDialog dialog = new InputTextDialog(activity);
        dialog.setListener(new TextEditListener(this, dialog));
        dialog.setSingleLine(false);
        dialog.setHint("文字描述");
        // The dialog is prefilled with the current text so it can be edited rather than retyped,
        // and multi-line input is allowed.
        dialog.setText(activity.subTask.text);
        dialog.show();
        dialog.setDescription("");
    }
}
