/*
 * Handles the reply to the task list request. On code 0 with a CommonListResponse, it stores the
 * tasks on the activity and builds the views; otherwise it shows the message as a toast.
 */
package com.zenvara.android.allset.TaskDetail;

import android.widget.Toast;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class TaskListCallback extends LoginCallback {
    final TaskDetailActivity activity;

    TaskListCallback(TaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        msg = !StringUtils.isEmpty(msg) ? msg : "加载失败，请检查网络连接";
        if (code == 0 && data instanceof CommonListResponse) {
            final CommonListResponse<Task> result = (CommonListResponse<Task>) data;
            // The list is assigned before initViews is called, so initViews sees the loaded tasks.
            activity.tasks = result.getData();
            activity.initViews();
        } else {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
