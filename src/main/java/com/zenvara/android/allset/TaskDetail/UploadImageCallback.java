/*
 * Handles the reply to an image upload. On code 0 with data, it writes the returned URL onto the
 * sub-task, refreshes its row, shows a success toast and marks the screen edited; otherwise it
 * shows the message as a toast.
 */
package com.zenvara.android.allset.TaskDetail;

import android.widget.Toast;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.profile.http.model.UploadImageResult;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class UploadImageCallback extends LoginCallback {
    final TaskDetailActivity activity;
    final SubTask subTask;

    UploadImageCallback(TaskDetailActivity activity) {
        this.activity = activity;
        // The selected sub-task is captured at construction, so the callback must be created after
        // activity.subTask is set to the sub-task the upload is for.
        this.subTask = activity.subTask;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        msg = !StringUtils.isEmpty(msg) ? msg : "加载失败，请检查网络连接";
        if (code == 0 && data != null) {
            final CommonResponse<UploadImageResult> commonResponse = (CommonResponse<UploadImageResult>) data;
            // The URL goes to the sub-task held when the upload started, even if another one has
            // been selected since.
            subTask.image = commonResponse.getData().url;
            // Rows sit one position below their list indices because of the header row at position
            // 0.
            activity.adapter.notifyItemChanged(
                    activity.task.my.indexOf(subTask) + 1);
            Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
            activity.setEdited(true);
        } else {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
