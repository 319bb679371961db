package com.zenvara.android.allset.TaskDetail.view;

/**
 * Callbacks a TaskDetailItemView sends about itself; each one passes the view that fired it.
 * Each method receives the item view, whose getSubTask returns the sub-task bound to it.
 */
public interface TaskDetailItemListener {
    void onItemHide(TaskDetailItemView taskDetailItemView);

    void onItemRefresh(TaskDetailItemView taskDetailItemView);

    void onItemSelect(TaskDetailItemView taskDetailItemView);

    void onItemShow(TaskDetailItemView taskDetailItemView);

    void onItemUpdate(TaskDetailItemView taskDetailItemView);
}
