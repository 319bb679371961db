/*
 * RecyclerView adapter for the school list: each position maps one to one to a School in the base
 * adapter's item list, shown by a SchoolItemView wrapped in a SchoolListViewHolder.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.school.model.School;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class SchoolListAdapter extends BaseRecyclerAdapter {

    /**
     * Copied into each SchoolItemView when it is created, so it must be set before the first rows
     * are built; views already created keep the old value.
     */
    private boolean hideRank;

    public SchoolListAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        SchoolItemView itemView = new SchoolItemView(context);
        itemView.setHideRank(hideRank);
        int height = ScreenUtils.dpToPx(90.0F);
        // Rows have a fixed height taken from ScreenUtils.dpToPx(90.0F).
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        return new SchoolListViewHolder(this, itemView,
                itemClickListener, touchListener, longClickListener);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        SchoolListViewHolder itemHolder = (SchoolListViewHolder) holder;
        // The cast needs the item list to hold School objects; position indexes the list directly
        // because there are no extra rows.
        itemHolder.schoolView.setSchool((School) getItems().get(position));
    }

    public void setHideRank(boolean hideRank) {
        this.hideRank = hideRank;
    }

    @Override
    public int getItemCount() {
        // Returns the base count unchanged, unlike SchoolDetailAdapter, which adds header,
        // separator and footer rows.
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
