/*
 * Long press on a task row asks to confirm a delete; required tasks and the login check are
 * handled first with toasts, otherwise a dialog is shown whose buttons go to DeleteConfirmListener
 * and CancelDialogListener. Both listeners reach the dashboard and context through this object.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.letv.commonplayer.core.tools.AppContext;

class LongClickDeleteListener implements OnItemLongClickListener {
    final TaskDashboard dashboard;
    final Context context;

    LongClickDeleteListener(TaskDashboard dashboard, Context context) {
        this.dashboard = dashboard;
        this.context = context;
    }

    @Override
    public boolean onItemLongClick(View child, int position) {
        // The first and last positions are not tasks; returning false leaves the long press
        // unconsumed.
        if (position == 0 || position == dashboard.taskAdapter.getItemCount() - 1) {
            return false;
        }
        // isNeed "1" marks a required task, which the toast says cannot be deleted.
        if ("1".equals(dashboard.pendingTasks.get(position - 1).isNeed)) {
            Toast.makeText(context, "不能删除必做任务哦~", Toast.LENGTH_SHORT).show();
        } else if (AllsetApplication.getInstance().isActive()) {
            Toast.makeText(AppContext.getContext(), "登录后才能编辑任务哦～", Toast.LENGTH_SHORT).show();
        } else {
            AlertDialog.Builder propmtBuilder = new AlertDialog.Builder(dashboard.activity);
            propmtBuilder.setMessage("确认删除这一任务吗");
            propmtBuilder.setPositiveButton("确认", new DeleteConfirmListener(this, position));

            propmtBuilder.setNegativeButton("取消", new CancelDialogListener(this));
            AlertDialog promptDialog = propmtBuilder.create();
            promptDialog.show();
        }
        // Every task row consumes the long press, whichever branch ran.
        return true;
    }
}
