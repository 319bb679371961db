/*
 * Builds the task dashboard page in code: a full-screen task list, a floating add button, and a
 * hidden overlay of deleted tasks under a hint bar, each wired to a listener in this package that
 * reads and writes this class's fields directly. Each resume requests the task list;
 * TaskListCallback fills tasks and splits it into pendingTasks and deletedTasks for the two
 * adapters. Delete and restore callbacks later change these shared lists, while edits from the
 * detail screen come back through selectedIndex and onActivityResult.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.DrawerContainer.item.DrawerAction;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.NewsDashboard.dashboard.request.TaskListRequest;
import com.zenvara.android.allset.NewsDashboard.dashboard.view.AddTaskTagAdapter;
import com.zenvara.android.allset.NewsDashboard.dashboard.view.DeletedTaskLayoutManager;
import com.zenvara.android.allset.NewsDashboard.dashboard.view.TaskListAdapter;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.utils.FileUtils;

import java.util.List;

public class TaskDashboard extends BasePage {
    Activity activity;
    /**
     * Non-null while a list request is running, so loadTasks starts no second one;
     * TaskListCallback sets it back to null.
     */
    TaskListRequest loadTask;
    private ImageButton addButton;
    RecyclerView taskList;
    TaskListAdapter taskAdapter;
    /**
     * Every task from the server or the cache, deleted or not; this is the list sent back on
     * delete and restore.
     */
    List<Task> tasks;
    /**
     * Tasks whose isDelete is not "1"; task adapter position p shows pendingTasks[p - 1].
     */
    List<Task> pendingTasks;
    /**
     * Tasks whose isDelete is "1", shown in the overlay.
     */
    List<Task> deletedTasks;
    /**
     * Index into tasks of the task opened in the detail screen.
     */
    int selectedIndex;
    private final int itemHeight = 520;
    RelativeLayout rootLayout;
    RecyclerView deletedTaskList;
    TextView addTaskHint;
    RelativeLayout guideView;
    /**
     * True from a down event on the overlay until a move or up event.
     */
    boolean touching;
    AddTaskTagAdapter deletedAdapter;

    public TaskDashboard(Activity activity) {
        this.activity = activity;
        initViews();
    }

    /**
     * Deletes the task.data cache file that TaskListCallback writes and falls back to; being
     * static, it needs no dashboard.
     */
    public static void clearTaskCache() {
        if (FileUtils.fileExists(AppContext.getContext(), "task.data")) {
            FileUtils.deleteFile(FileUtils.getFile(AppContext.getContext(), "task.data"));
        }
    }

    private void loadTasks() {
        // Repeated resumes while a request is running share that one request.
        if (loadTask == null) {
            loadTask = new TaskListRequest(AppContext.getContext(), new TaskListCallback(this));
            loadTask.execute(new RequestParams().combineParams());
        }
    }

    private void initViews() {
        Context context = AppContext.getContext();
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundColor(0xffe3e3e3);
        taskList = new RecyclerView(context);
        RelativeLayout.LayoutParams taskListLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(taskList, taskListLayoutParams);
        taskAdapter = new TaskListAdapter(context);
        taskList.setAdapter(taskAdapter);
        taskAdapter.setOnItemLongClickListener(new LongClickDeleteListener(this, context));
        taskList.setLayoutManager(new LinearLayoutManager(context));
        taskAdapter.setOnItemClickListener(new ItemClickOpenListener(this));

        addButton = new ImageButton(context);
        addButton.setBackgroundResource(0);
        addButton.setImageDrawable(context.getResources().getDrawable(R.mipmap.add));
        RelativeLayout.LayoutParams addButtonParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(40), ScreenUtils.dpToPx(40));
        addButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addButtonParams.setMargins(0, 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(10));
        rootLayout.addView(addButton, addButtonParams);
        addButton.setOnClickListener(new AddTaskClickListener(this)
        );

        addTaskHint = new TextView(context);
        addTaskHint.setText("“添加一项任务”");
        addTaskHint.setTextSize(15);
        addTaskHint.setTextColor(0xffffffff);
        addTaskHint.setBackgroundColor(0xee000000);
        addTaskHint.setVisibility(View.GONE);
        addTaskHint.setGravity(Gravity.CENTER);
        // The overlay is placed below this id, so it must be set before the overlay's layout rule
        // is applied.
        addTaskHint.setId(R.id.add_task_hint_text_view_id);
        RelativeLayout.LayoutParams hintLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        hintLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        hintLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addTaskHint.setPadding(0, ScreenUtils.dpToPx(40), 0, ScreenUtils.dpToPx(40));
        rootLayout.addView(addTaskHint, hintLayout);

        // Overlay listing the deleted tasks that can be added back
        deletedTaskList = new RecyclerView(context);
        deletedTaskList.setBackgroundColor(0xee000000);
        deletedTaskList.setVisibility(View.GONE);
        RelativeLayout.LayoutParams deletedTaskLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The overlay starts under the hint bar and fills the rest of the screen.
        deletedTaskLayoutParams.addRule(RelativeLayout.BELOW, R.id.add_task_hint_text_view_id);
        deletedTaskList.setPadding(ScreenUtils.dpToPx(40), 0, ScreenUtils.dpToPx(40), 0);
        rootLayout.addView(deletedTaskList, deletedTaskLayoutParams);
        deletedAdapter = new AddTaskTagAdapter(context);
        deletedTaskList.setAdapter(deletedAdapter);
        deletedTaskList.setOnTouchListener(new HintTouchListener(this));
        // The layout manager gets the list's padding, here 40 dp left and right and none at the
        // top or bottom.
        deletedTaskList.setLayoutManager(new DeletedTaskLayoutManager(deletedTaskList.getPaddingLeft(), deletedTaskList.getPaddingTop(), deletedTaskList.getPaddingRight(),
                deletedTaskList.getPaddingBottom()));
        deletedTaskList.setNestedScrollingEnabled(true);
        deletedTaskList.addItemDecoration(new TaskItemDecoration(this));

        deletedAdapter.setOnItemClickListener(new RestoreClickListener(this, context));
        // The hint was added before the overlay, so it is raised to draw above the overlay and the
        // rest of the page.
        addTaskHint.bringToFront();
    }

    @Override
    public View createView() {
        return rootLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The original task is read from tasks before it is replaced, since it is what finds the
        // matching row in the adapter's items; both lists then hold the returned task.
        if (requestCode == DrawerAction.UpdateTaskDetail.getCode() && resultCode == Activity.RESULT_OK) {
            Task original = tasks.get(selectedIndex);
            int index = taskAdapter.getItems().indexOf(original);
            tasks.set(selectedIndex, (Task) data.getSerializableExtra("result"));
            taskAdapter.getItems().set(index, tasks.get(selectedIndex));
            taskAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made elsewhere appear when the page comes back.
        loadTasks();
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open overlay first and consumes the press; touching is reset so an
        // unfinished tap cannot close the overlay later.
        if (deletedTaskList.isShown()) {
            deletedTaskList.setVisibility(View.GONE);
            addTaskHint.setVisibility(View.GONE);
            touching = false;
            return true;
        } else {
            return super.onBackPressed();
        }
    }
}
