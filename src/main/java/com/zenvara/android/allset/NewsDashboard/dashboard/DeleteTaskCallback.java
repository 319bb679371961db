/*
 * Handles the server reply to a delete: on success it moves the task from the pending list to the
 * deleted list and refreshes both adapters, otherwise it shows the error message. The confirmation
 * dialog is closed in either case.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.StringUtils;

import java.util.ArrayList;

class DeleteTaskCallback extends LoginCallback {
    final DeleteConfirmListener parent;
    final DialogInterface dialog;

    DeleteTaskCallback(DeleteConfirmListener parent, DialogInterface dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        // An empty message falls back to a network error text so the failure toast is never blank.
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        dialog.dismiss();
        if (code == 0) {
            // Changes the shown task object itself, which the request only copied; its my field is
            // reset to an empty list.
            parent.parent.dashboard.pendingTasks.get(parent.position - 1).isDelete = "1";
            parent.parent.dashboard.pendingTasks.get(parent.position - 1).my = new ArrayList<>();
            // Added to deletedTasks before the removal below, because removing shifts every later
            // index in pendingTasks and position - 1 would then point at another task.
            parent.parent.dashboard.deletedTasks.add(parent.parent.dashboard.pendingTasks.get(parent.position - 1));
            parent.parent.dashboard.deletedAdapter.notifyDataSetChanged();
            parent.parent.dashboard.pendingTasks.remove(parent.position - 1);
            parent.parent.dashboard.taskAdapter.notifyDataSetChanged();
            Toast.makeText(parent.parent.context, "删除成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.parent.dashboard.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
