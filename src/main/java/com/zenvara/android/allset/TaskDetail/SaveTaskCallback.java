/*
 * Handles the server reply to a task submission. On code 0 with a CommonResponse, it copies the
 * returned id and audit status onto the last sub-task, which is the one just submitted. It then
 * reports the outcome through a points dialog or a status toast and resets the activity's edit
 * state. Any other reply shows its message as a toast.
 */
package com.zenvara.android.allset.TaskDetail;

import android.widget.Toast;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.TaskDetail.model.SaveTaskResult;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.common.view.GetPointDialog;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class SaveTaskCallback extends LoginCallback {
    final TaskActionsHandler parent;

    SaveTaskCallback(TaskActionsHandler parent) {
        this.parent = parent;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        // The pending request is cleared first, and on failure as well, so that onSubmitClicked
        // can send again; it only submits while editor is null.
        parent.activity.editor = null;
        msg = !StringUtils.isEmpty(msg) ? msg : "加载失败，请检查网络连接";
        if ((code == 0) && (data instanceof CommonResponse)) {
            CommonResponse<SaveTaskResult> result = (CommonResponse<SaveTaskResult>) data;
            final SaveTaskResult saveResult = result.getData();
            parent.activity.task.hasNewTask = false;
            // A new sub-task gets its server id here, and an empty id leaves the existing one in
            // place.
            if (!StringUtils.isEmpty(saveResult.d_id)) {
                parent.activity.task.my.get(parent.activity.task.my.size() - 1).d_id = saveResult.d_id;
            }
            if (SubTask.AUDIT_STATUS_PASS.equals(saveResult.auditStatus)) {
                parent.activity.task.isComplete = "1";
            }
            // point is parsed as an integer string. Any value above zero, such as "5", takes the
            // dialog path, and then no status toast is shown.
            if (!StringUtils.isEmpty(saveResult.point) && Integer.parseInt(saveResult.point) > 0) {
                final GetPointDialog dialog = new GetPointDialog(parent.activity);
                dialog.setDescription("恭喜您，" + parent.activity.task.name
                        + "成功，\n获得" + Integer.parseInt(saveResult.point) + "积分");
                dialog.setConfirmText("好的，我知道了");
                dialog.setPoints(saveResult.point);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setListener(new PointsDialogListener(this, dialog));
                dialog.show();
            } else if (SubTask.AUDIT_STATUS_PASS.equals(saveResult.auditStatus)) {
                if ("1".equals(parent.activity.task.needAudit)) {
                    Toast.makeText(parent.activity, "审核通过～", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(parent.activity, "任务完成～", Toast.LENGTH_SHORT).show();
                }
            } else if (SubTask.AUDIT_STATUS_ING.equals(saveResult.auditStatus)) {
                Toast.makeText(parent.activity, "小编正在抓紧审核您的任务哦～", Toast.LENGTH_SHORT).show();
            } else if (SubTask.AUDIT_STATUS_NO_PASS.equals(saveResult.auditStatus)) {
                Toast.makeText(parent.activity, "您的任务没有审核通过哦，请修改后再提交吧～", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(parent.activity, "提交成功", Toast.LENGTH_SHORT).show();
            }
            parent.activity.task.my.get(parent.activity.task.my.size() - 1).auditStatus = saveResult.auditStatus;
            parent.activity.setEdited(false);
            parent.activity.subTask = null;
            parent.activity.task.hasEdited = 0;
            // After the state reset, only the adapter's last position is refreshed.
            parent.activity.adapter.notifyItemChanged(parent.activity.adapter.getItemCount() - 1);
        } else {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
