/*
 * Handles the server reply to a sub-task deletion. The dialog closes in every case, but only on
 * code 0 is the same sub-task removed from the shown list and the edit state reset.
 */
package com.zenvara.android.allset.TaskDetail;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;

class DeleteTaskCallback extends LoginCallback {
    final DeleteConfirmListener listener;
    final DialogInterface dialog;

    DeleteTaskCallback(DeleteConfirmListener listener, DialogInterface dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        // An empty server message is replaced by a default one asking the user to check the
        // network connection.
        msg = !StringUtils.isEmpty(msg) ? msg : "加载失败，请检查网络连接";
        dialog.dismiss();
        if (code == 0) {
            // Repeats the removal made on the request copy, using the same header-offset index.
            listener.listener.activity.task.my.remove(listener.position - 1);
            listener.listener.activity.adapter.notifyDataSetChanged();
            Toast.makeText(listener.listener.activity, "删除成功", Toast.LENGTH_SHORT).show();
            listener.listener.activity.setEdited(false);
            listener.listener.activity.task.hasEdited = 0;
            listener.listener.activity.subTask = null;
        } else {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
