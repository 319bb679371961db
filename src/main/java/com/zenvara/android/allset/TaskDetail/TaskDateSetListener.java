/*
 * Writes the date picked in the date dialog onto the selected sub-task as year/month/day and
 * refreshes its row.
 */
package com.zenvara.android.allset.TaskDetail;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class TaskDateSetListener implements DatePickerDialog.OnDateSetListener {
    final TaskItemClickListener listener;

    TaskDateSetListener(TaskItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months start at 0, so January is stored as 1, and the parts are not
        // zero-padded.
        listener.activity.subTask.date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
        listener.activity.adapter.notifyItemChanged(
                listener.activity.task.my.indexOf(listener.activity.subTask) + 1);
        listener.activity.setEdited(true);
    }
}
