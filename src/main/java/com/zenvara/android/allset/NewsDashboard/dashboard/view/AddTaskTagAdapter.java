/*
 * Shows tasks as small tag chips in a RecyclerView, with one TextView per Task showing its name.
 * onCreateViewHolder builds each TextView in code with fixed styling and a 37dp height.
 * onBindViewHolder only sets the text, so styling changes belong in creation.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvara.android.allset.NewsDashboard.dashboard.model.Task;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.letv.commonplayer.core.tools.AppContext;

public class AddTaskTagAdapter extends BaseRecyclerAdapter {

    public AddTaskTagAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AddTaskTagViewHolder viewHolder = (AddTaskTagViewHolder)holder;
        // Items must be Task objects; any other type throws ClassCastException at this cast.
        final Task t = (Task) getItems().get(position);
        // The text is two spaces, a middle dot, the name, then a space; a task named Read shows "
        // ·Read ".
        viewHolder.textView.setText("  \u00B7" + t.name + " ");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built with the application-wide context from AppContext rather than the adapter's own
        // context.
        TextView view = new TextView(AppContext.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(13);
        view.setTextColor(AppContext.getContext().getResources().getColorStateList(R.color.add_task_tv_color));
        view.setBackgroundResource(R.drawable.add_task_tv_bg);
        // Padding is in raw pixels, while the height below goes through dpToPx.
        view.setPadding(10, 0, 10, 0);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(37));
        view.setLayoutParams(lp);
        return new AddTaskTagViewHolder(this,view, itemClickListener, touchListener, longClickListener);
    }
}
