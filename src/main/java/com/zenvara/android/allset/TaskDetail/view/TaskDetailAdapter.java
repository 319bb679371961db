/*
 * Lays out a task detail list as one header row, one row per sub-task in the base adapter's items,
 * and one footer row. Position 0 is the header. Positions 1 to n, where n is the item count, are
 * sub-tasks taken from item index position minus 1. Position n+1 is the footer, which is why
 * getItemCount adds two to the base count. createHolder builds the view for each type and
 * bindHolder fills it. setTask must be called before binding, because the header and footer both
 * read the task.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.SubTask;
import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class TaskDetailAdapter extends BaseRecyclerAdapter {
    private TaskDetailFooterCallback footerCallback;
    private TaskDetailItemListener itemListener;
    private Task task;
    /**
     * View type codes returned by getItemViewType and matched in createHolder. Any code other than
     * header or footer gets a sub-task row.
     */
    private int viewTypeHeader = 0;
    private int viewTypeItem = 1;
    private int viewTypeFooter = 2;

    public TaskDetailAdapter(Context context, TaskDetailFooterCallback footerCallback, TaskDetailItemListener itemListener) {
        super(context);
        this.footerCallback = footerCallback;
        this.itemListener = itemListener;
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        if (viewType == this.viewTypeHeader) {
            View v = new TaskDetailHeader(this.context);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new HeaderViewHolder(this, v, this.itemClickListener, this.touchListener, this.longClickListener);
        } else if (viewType == this.viewTypeFooter) {
            View v = new TaskDetailFooter(this.context);
            // The footer's height is fixed at 126 dp, converted to pixels, while the header and
            // sub-task rows wrap their content.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(126.0f)));
            holder = new FooterViewHolder(this, v, this.itemClickListener, this.touchListener, this.longClickListener, this.footerCallback);
        } else {
            View v = new TaskDetailItemView(this.context);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new SubTaskViewHolder(this, v, this.itemClickListener, this.touchListener, this.longClickListener, this.itemListener);
        }
        return holder;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        // These branches use the same position tests as getItemViewType, so each cast matches the
        // holder that createHolder made for that position. A sub-task at position p binds item
        // p-1.
        if (position == 0) {
            ((HeaderViewHolder) holder).header.bindTask(this.task);
        } else if (position == getItems().size() + 1) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Add is hidden when any of these holds: the user's sub-task count has reached
            // isMulti; a new task is pending; or the task needs audit and the latest sub-task is
            // under audit. A null my list counts as zero. With isMulti "3" and two entries, 3 - 2
            // = 1, so that test passes; with three entries, 0 hides add. parseInt throws
            // NumberFormatException on a non-numeric isMulti.
            boolean addHidden = Integer.parseInt(this.task.isMulti) - (this.task.my == null ? 0 : this.task.my.size()) <= 0
                    || this.task.hasNewTask
                    || ("1".equals(this.task.needAudit) && this.task.my != null && this.task.my.size() > 0
                    && SubTask.AUDIT_STATUS_ING.equals(this.task.my.get(this.task.my.size() - 1).auditStatus));
            footerHolder.footer.setAddHidden(addHidden);
            // A needAudit value of "1" switches the submit button to its review label; any other
            // value uses the completion label.
            footerHolder.footer.setReviewMode("1".equals(this.task.needAudit));
            // The submit state is asked of the footer's callback on every bind, so calling notify
            // on the footer position refreshes it.
            footerHolder.footer.setSubmitEnabled(footerHolder.footer.getCallback().isSubmitEnabled());
        } else {
            ((SubTaskViewHolder) holder).itemView.bind((SubTask) getItems().get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return this.viewTypeHeader;
        }
        if (position == getItems().size() + 1) {
            return this.viewTypeFooter;
        }
        return this.viewTypeItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder from createHolder is an ItemViewHolder, so this cast holds.
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
