/*
 * Supplies achievement tiles to a RecyclerView. onCreateViewHolder delegates to createHolder,
 * which builds an AchievementItemView and wraps it in an AchievementViewHolder along with the
 * click, touch and long-click listeners from BaseRecyclerAdapter. onBindViewHolder delegates to
 * bindHolder, which hands the AchievementInfo at that position in getItems() to the holder's view.
 */
package com.zenvara.android.allset.achievement.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zenvara.android.allset.achievement.model.AchievementInfo;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.ItemViewHolder;

public class AchievementAdapter extends BaseRecyclerAdapter {

    public AchievementAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        AchievementItemView itemView = new AchievementItemView(context);
        // Each tile is half the screen width, e.g. 540 px on a 1080 px wide screen, and its height
        // is fixed at 240 dp converted to pixels.
        int height = ScreenUtils.dpToPx(240.0F);
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() / 2, height);
        itemView.setLayoutParams(layout);
        return new AchievementViewHolder(this, itemView, itemClickListener, touchListener, longClickListener);
    }

    public void bindHolder(ItemViewHolder holder, int position) {
        ((AchievementViewHolder) holder).itemView.setAchievement((AchievementInfo) getItems().get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
