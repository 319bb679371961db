package com.zenvara.android.allset.TaskDetail.view;

/**
 * Callbacks a TaskDetailItemView sends about itself; each one passes the view that fired it.
 * Each method receives the item view, whose getSubTask returns the sub-task bound to it.
 */
public interface TaskDetailItemListener {
    void onPictureClicked(TaskDetailItemView taskDetailItemView);

    void onScoreClicked(TaskDetailItemView taskDetailItemView);

    void onDateClicked(TaskDetailItemView taskDetailItemView);

    void onTitleClicked(TaskDetailItemView taskDetailItemView);

    void onDescriptionClicked(TaskDetailItemView taskDetailItemView);
}
