/*
 * Receives the task list reply. On success it stores the tasks, rewrites the task.data cache file
 * with them as JSON and, for a logged-in user who has not seen it, adds the guide overlay; on
 * failure it shows the message and loads tasks from that cache instead. Whichever source filled
 * tasks, a non-empty list is then split by isDelete into pendingTasks and deletedTasks and given
 * to both adapters, with a count of tasks passed to the task adapter.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.utils.FileUtils;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

class TaskListCallback extends LoginCallback {
    final TaskDashboard dashboard;

    TaskListCallback(TaskDashboard dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        // Cleared first so the next resume can start a new request whatever this reply holds.
        dashboard.loadTask = null;
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        if (code == 0 && data instanceof CommonListResponse) {
            CommonListResponse rsp = (CommonListResponse) data;
            dashboard.tasks = rsp.getData();
            // The old cache is removed before the new list is written in its place.
            if (FileUtils.fileExists(dashboard.activity, "task.data")) {
                FileUtils.deleteFile(FileUtils.getFile(dashboard.activity, "task.data"));
            }
            File file = FileUtils.getFile(dashboard.activity, "task.data");
            // The bytes use the platform's default charset, the same one FileReader uses when the
            // fallback reads them back.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(JSON.toJSONString(dashboard.tasks).getBytes());
            } catch (IOException e) {
                e.printStackTrace();
                // A partly written cache would be parsed by a later fallback, so none is kept.
                FileUtils.deleteFile(file);
            }
            // The guide is added only for a logged-in user whose preference flag is unset and when
            // no guide is visible, so repeated loads do not stack guide views.
            if (SessionManager.isLoggedIn() && !SharedPreferenceUtils.getBoolean("SP_KEY_HAS_SHOWN_GUIDE", false)
                    && (dashboard.guideView == null || dashboard.guideView.getVisibility() == View.GONE)) {
                dashboard.guideView = (RelativeLayout) ScreenUtils.inflateLayout(AppContext.getContext(), R.layout.dashboard_hint, null);
                ImageView deleteHint = (ImageView) dashboard.guideView.findViewById(R.id.delete_hint);
                ImageView addHint = (ImageView) dashboard.guideView.findViewById(R.id.add_hint);
                dashboard.rootLayout.addView(dashboard.guideView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // Passing this lets GuideClickListener reach dashboard.guideView to hide it.
                dashboard.guideView.setOnClickListener(new GuideClickListener(this, deleteHint, addHint));
            }
        } else {
            Toast.makeText(dashboard.activity, msg, Toast.LENGTH_SHORT).show();
            // Fall back to the cached task list
            if (FileUtils.fileExists(dashboard.activity, "task.data")) {
                File file = FileUtils.getFile(dashboard.activity, "task.data");
                StringBuilder fileData = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                    // readLine drops line breaks, so each line gets a newline back; the JSON
                    // parser ignores them.
                    for (String line = ""; (line = reader.readLine()) != null; ) {
                        fileData.append(line).append('\n');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly read cache counts as unreadable.
                    fileData.setLength(0);
                }
                String cached = fileData.toString();
                // An empty or unreadable cache leaves tasks as it was, either an earlier list or
                // null.
                if (cached.length() > 0) {
                    dashboard.tasks = JSON.parseArray(cached, Task.class);
                }
            }
        }
        // A null or empty list leaves the earlier pending and deleted lists and both adapters
        // unchanged.
        if (dashboard.tasks != null && dashboard.tasks.size() > 0) {
            dashboard.pendingTasks = new ArrayList<>();
            dashboard.deletedTasks = new ArrayList<>();
            // Completed required tasks are not counted
            int index = dashboard.tasks.size();
            for (Task task : dashboard.tasks) {
                if ("1".equals(task.isComplete) && "1".equals(task.isNeed)) {
                    index--;
                }
                if ("1".equals(task.isDelete)) {
                    dashboard.deletedTasks.add(task);
                } else {
                    dashboard.pendingTasks.add(task);
                }
            }
            dashboard.taskAdapter.setIndex(index);
            dashboard.taskAdapter.setItems(dashboard.pendingTasks);
            dashboard.taskAdapter.notifyDataSetChanged();
            dashboard.deletedAdapter.setItems(dashboard.deletedTasks);
            dashboard.deletedAdapter.notifyDataSetChanged();
        }
    }
}
