/*
 * Wraps the task list with a header at position 0 and a footer after the last task, so positions
 * run header, tasks 1..n, footer. getItemCount adds two to the base count, and getItemViewType
 * picks header, item or footer from the position. createHolder and bindHolder follow the same
 * position rule to build and fill the matching view. The header shows how many tasks are neither
 * complete nor deleted.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class TaskListAdapter extends BaseRecyclerAdapter {
    /**
     * View type codes returned by getItemViewType; createHolder builds a footer for any code other
     * than header or item.
     */
    private int typeHeader = 0;
    private int typeItem = 1;
    private int typeFooter = 2;

    private int index;

    public TaskListAdapter(Context context) {
        super(context);


    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemViewHolder vh;
        if (viewType == typeHeader) {
            TaskHeaderView headerView = new TaskHeaderView(context);
            // Heights are fixed in dp: 98 for the header, 96 for task rows and 100 for the footer.
            int height = ScreenUtils.dpToPx(98f);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            vh = new TaskHeaderViewHolder(this, headerView, itemClickListener, touchListener, longClickListener);
        } else if (viewType == typeItem) {
            TaskItemView itemView = new TaskItemView(context);
            int height = ScreenUtils.dpToPx(96f);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            vh = new TaskItemViewHolder(this, itemView, itemClickListener, touchListener, longClickListener);
        } else {
            TaskFooter footer = new TaskFooter(context);
            int height = ScreenUtils.dpToPx(100f);
            footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            vh = new TaskFooterViewHolder(this, footer, itemClickListener, touchListener, longClickListener);
        }
        return vh;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void bindHolder(ItemViewHolder viewHolder, int position) {
        // The header counts open tasks: five tasks with two complete and one other deleted give 2.
        if (position == 0) {
            TaskHeaderViewHolder holder = (TaskHeaderViewHolder) viewHolder;
            int number = 0;
            if(this.getItems() != null) {
                for(Task task : (java.util.List<Task>) getItems()){
                    // Written as "1".equals, so null flags count the task as open.
                    if (!"1".equals(task.isComplete) && !"1".equals(task.isDelete))
                        number++;
                }
            }
            holder.headerView.setNumber(number);
        } else if (position == (this.getItems() == null ? 1 : this.getItems().size() + 1)) {
            // the footer has nothing to bind
        } else {
            TaskItemViewHolder holder = (TaskItemViewHolder) viewHolder;
            // Task rows are shifted by one for the header, so position 3 shows the task at index
            // 2.
            Task t = (Task) this.getItems().get((position - 1));
            holder.itemView.bindTask(t);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header and footer rows on top of BaseRecyclerAdapter's count.
        return super.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at size + 1, or at 1 when the item list is null; with three tasks it is
        // at position 4.
        if (position == 0) {
            return typeHeader;
        } else if (position == (this.getItems() == null ? 1 : this.getItems().size() + 1)) {
            return typeFooter;
        } else {
            return typeItem;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both RecyclerView entry points delegate to bindHolder and createHolder, which hold the
        // position and type rules.
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
