package com.zenvara.android.allset.TaskDetail.view;

/**
 * Callbacks a TaskDetailItemView sends about itself; each one passes the view that fired it.
 */
public interface TaskDetailItemListener {

    void onItemShow(TaskDetailItemView taskDetailItemView);

    void onItemHide(TaskDetailItemView taskDetailItemView);

    void onItemSelect(TaskDetailItemView taskDetailItemView);

    void onItemRefresh(TaskDetailItemView taskDetailItemView);

    void onItemUpdate(TaskDetailItemView taskDetailItemView);
}
