/*
 * Drives the school detail RecyclerView: row 0 shows the SchoolDetail given to setDetail, the
 * following rows show SchoolInfoItem entries from the base adapter's item list, and the last row
 * is the add-to-task footer. getItemCount and getItemViewType add the extra rows around the items,
 * and bindItemViewHolder maps a row position back to an item index.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.zenvara.android.allset.school.model.SchoolInfoItem;

/**
 * Detail list adapter. Its rows are a header, info items split into two halves by one separator at
 * position size / 2 + 1, and a trailing footer.
 */
public class SchoolDetailAdapter extends BaseRecyclerAdapter {

    /**
     * View type codes returned by getItemViewType and branched on in createItemViewHolder, so they
     * must stay distinct.
     */
    private int TYPE_HEADER = 0;

    private int TYPE_ITEM = 1;

    private int TYPE_FOOTER = 2;

    private int TYPE_SEPARATOR = 3;

    private SchoolDetail detail;

    /**
     * Handed to every FooterViewHolder so the footer's add button reports to whoever created this
     * adapter.
     */
    private OnAddToTaskListener listener;

    public SchoolDetailAdapter(Context context, OnAddToTaskListener listener) {
        super(context);
        this.listener = listener;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        ItemViewHolder holder;

        // The header wraps its content, and the footer and separator use fixed heights in dp.
        if (viewType == TYPE_HEADER) {
            SchoolDetailHeader itemView = new SchoolDetailHeader(context);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new HeaderViewHolder(this, itemView, itemClickListener, touchListener, longClickListener);
        } else if (viewType == TYPE_FOOTER) {
            SchoolDetailFooter itemView = new SchoolDetailFooter(context);
            int height = ScreenUtils.dpToPx(65.0F);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new FooterViewHolder(this, itemView, itemClickListener, touchListener, longClickListener, listener);
        } else if (viewType == TYPE_SEPARATOR) {
            // The separator is inflated without a parent, so its layout params are set here
            // explicitly.
            View itemView = ScreenUtils.inflateLayout(context, R.layout.school_detail_seperator, null);
            int height = ScreenUtils.dpToPx(8.0F);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new SeparatorViewHolder(this, itemView, itemClickListener, touchListener, longClickListener);
        } else {
            SchoolDetailItemView itemView = new SchoolDetailItemView(context);
            int height = ScreenUtils.dpToPx(44.0F);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new InfoItemViewHolder(this, itemView, itemClickListener, touchListener, longClickListener);
        }

        return holder;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type; footer and separator rows have
        // nothing to bind.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerView.setDetail(detail);
        } else if (holder instanceof FooterViewHolder) {

        } else if (holder instanceof SeparatorViewHolder) {

        } else {
            // With 4 items the rows are header 0, items 1 and 2, separator 3 (4 / 2 + 1), items 4
            // and 5, and footer 6; position 2 is below 3 and reads index 1, while position 4 reads
            // index 2.
            try {
                // Skip the header, and in the second half also the separator
                SchoolInfoItem item = (SchoolInfoItem) getItems().get(
                        position < getItems().size() / 2 + 1 ?
                                position - 1 : position - 2
                );
                ((InfoItemViewHolder) holder).itemView.setItem(item);
            } catch (IndexOutOfBoundsException e) {
                // A position with no matching item is logged, and the row keeps whatever it showed
                // before instead of crashing the list.
                Log.e("zq", e.getMessage());
            }
        }
    }

    /**
     * Only stores the reference; the header shows the new detail on its next bind.
     */
    public void setDetail(SchoolDetail detail) {
        this.detail = detail;
    }

    @Override
    public int getItemCount() {
        // An empty base count adds two rows, otherwise three, so a count of 4 gives 7 rows.
        int count = super.getItemCount();
        if (super.getItemCount() == 0) {
            return count + 2;
        }
        return count + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run header, footer, separator, then items by default; with 5 items, integer
        // division puts the separator at 5 / 2 + 1 = 3 and the footer at 5 + 2 = 7, so the first
        // half holds 2 items and the second 3.
        if (position == 0) {
            return TYPE_HEADER;
        } else if ((getItems() != null && position == getItems().size() + 2)
                || (getItems() == null && position == 1)) {
            return TYPE_FOOTER;
        } else if (getItems() != null && position == getItems().size() / 2 + 1) {
            return TYPE_SEPARATOR;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both RecyclerView entry points route to the base adapter's bindItemViewHolder and
        // createItemViewHolder pair.
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

}
