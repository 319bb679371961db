/*
 * Adapts the category list to a RecyclerView and adds one divider row after the last category. The
 * row type comes from the position: positions below the item count are category rows, and the
 * extra last position is the divider. Each type gets its own view and holder, and only category
 * rows are bound to data.
 */
package com.zenvara.android.allset.mall.category.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;
import com.zenvara.android.allset.mall.category.model.Category;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class CategoryAdapter extends BaseRecyclerAdapter {

    private int viewTypeDivider = 1;
    private int viewTypeCategory = 0;


    public CategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // With three categories, positions 0 to 2 give viewTypeCategory, and position 3, equal to
        // the size, gives viewTypeDivider.
        return position == getItems().size() ? viewTypeDivider : viewTypeCategory;
    }

    // One extra row at the end for the trailing divider
    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no lone divider appears.
        return super.getItemCount() == 0 ? 0 : super.getItemCount() + 1;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder;
        if (viewType == viewTypeCategory) {
            CategoryItemView view = new CategoryItemView(context);
            // Each category row is 180 dp high and as wide as its parent.
            int height = ScreenUtils.dpToPx(180.0F);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            viewHolder = new CategoryViewHolder(this, view, itemClickListener, touchListener, longClickListener);
        } else {
            View view = new View(context);
            view.setBackgroundColor(0xFFE3E3E3);
            int height = ScreenUtils.dpToPx(6.0F);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // The divider gets a null click listener, so tapping it never reaches
            // CategoryClickListener with a position past the end of the list.
            viewHolder = new DividerViewHolder(this, view, null, touchListener, longClickListener);
        }
        return viewHolder;
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Divider holders are skipped, so getItems().get is never called with the divider's
        // position, which lies one past the last item.
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            viewHolder.categoryView.setCategory((Category) getItems().get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
