/*
 * Lays out the profile screen as one list: an avatar row at position 0, one row per ProfileItem at
 * positions 1 to n, and a bottom button row at n+1. getItemViewType picks the row kind from the
 * position, and createItemViewHolder inflates the matching layout at a fixed height.
 * bindItemViewHolder fills the avatar row from the session's user info and each item row from the
 * items list. animatePoints plays a points animation on an item row and needs setRecyclerView to
 * have been called first.
 */
package com.zenvara.android.allset.profile.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.animation.AnimatorUtils;
import com.zenvara.android.allset.common.image.animation.Easing;
import com.zenvara.android.allset.common.image.animation.SlideDirection;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.tools.StringUtils;

public class ProfileAdapter extends BaseRecyclerAdapter<com.zenvara.android.allset.common.view.ItemViewHolder, ProfileItem> {
    /**
     * Row kinds returned by getItemViewType and tested in createItemViewHolder.
     */
    private int viewTypeAvatar = 0;
    private int viewTypeItem = 1;
    private int viewTypeBottom = 2;
    private RecyclerView recyclerView;

    public ProfileAdapter(Context context) {
        super(context);
    }

    public com.zenvara.android.allset.common.view.ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        com.zenvara.android.allset.common.view.ItemViewHolder holder;
        // Any view type other than item or avatar gets the bottom button row.
        if (viewType == viewTypeItem) {
            View view = LayoutInflater.from(context).inflate(R.layout.profile_common_item_view, parent, false);
            // Each row height is fixed in dp and converted to pixels, replacing the height set in
            // the layout.
            int height = ScreenUtils.dpToPx(91f);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new ItemViewHolder(this, view, itemClickListener, touchListener, longClickListener);
        } else if (viewType==viewTypeAvatar) {
            View view = LayoutInflater.from(context).inflate(R.layout.profile_avatar_item_view, parent, false);
            int height = ScreenUtils.dpToPx(201f);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new AvatarViewHolder(this, view, itemClickListener, touchListener, longClickListener);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.profile_bottom_btn, parent, false);
            int height = ScreenUtils.dpToPx(105f);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            holder = new BottomButtonViewHolder(this, view, itemClickListener, touchListener, longClickListener);
        }
        return holder;
    }

    public void animatePoints(int position) {
        // Example: with 3 items, positions 1 to 3 are item rows. Positions 0 and 4 return at once
        // because they are the avatar and bottom rows.
        if (position == 0 || position == items.size()+1) {
            return;
        }
        // The row must currently be laid out, since findViewHolderForLayoutPosition returns null
        // for a position with no attached view.
        ItemViewHolder holder = (ItemViewHolder) recyclerView.findViewHolderForLayoutPosition(position);
        final TextView textView = holder.pointsText;
        textView.setTypeface(holder.itemName.getTypeface());
        // Positions run one ahead of item indexes because of the avatar row. For example, position
        // 2 shows items[1]; with 20 points the label reads "20pts".
        textView.setText(items.get(position-1).getPoints()+"pts");
        Animator flyAnimator = AnimatorUtils.slideAnimator(holder.pointsText, 500, ScreenUtils.dpToPx(60f), SlideDirection.FROM_BOTTOM_TO_TOP, Easing.Linear, null);
        Animator fadeAnimator = AnimatorUtils.fadeAnimator(holder.pointsText, 1f, 0f, 500, Easing.Linear, null);
        // The 500 ms slide and fade animators are passed together, and CheckIconAnimListener
        // restores the check icon, full alpha and zero offset at the end.
        AnimatorUtils.playTogether(1000, Easing.Linear, 100, new CheckIconAnimListener(this, textView), flyAnimator, fadeAnimator);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void bindItemViewHolder(com.zenvara.android.allset.common.view.ItemViewHolder holder, int position) {
        if (position == 0) {
            final AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
            String avatarUrl = SessionManager.getUserInfo().iconUrl;
            // An empty icon URL shows the default avatar and a hint that uploading one earns 20
            // points. Otherwise the image loads through the image cache, and the hint says a tap
            // changes the avatar.
            if (StringUtils.isEmpty(avatarUrl)) {
                avatarViewHolder.avatarImage.setImageResource(R.mipmap.default_avatar);
                avatarViewHolder.pointsHint.setText("上传头像将获得20积分");
            } else {
                ImageCacheManager.getInstance().displayImage(SessionManager.getUserInfo().iconUrl, avatarViewHolder.avatarImage);
                avatarViewHolder.pointsHint.setText("点击可更换头像");
            }
        } else if (position != items.size()+1) {
            ProfileItem item = items.get(position-1);
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.itemName.setText(item.getName());
            // An empty value means the item is unanswered: the row shows the points it earns in
            // the hint color and hides the points label. An answered item shows its value and the
            // label.
            if (StringUtils.isEmpty(item.getValue())) {
                itemViewHolder.itemValue.setText("获得" + item.getPoints() + "积分");
                itemViewHolder.itemValue.setTextColor(context.getResources().getColor(R.color.hint_text_color));
                itemViewHolder.pointsText.setVisibility(View.GONE);
            } else {
                itemViewHolder.itemValue.setText(item.getValue());
                itemViewHolder.itemValue.setTextColor(context.getResources().getColor(R.color.common_text_color));
                itemViewHolder.pointsText.setVisibility(View.VISIBLE);
            }
            // The last item row, at position items.size(), hides its separator because the bottom
            // row follows it.
            itemViewHolder.separator.setVisibility(position==items.size() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the avatar and bottom rows to the base count. With no items this gives 2: the
        // avatar row at position 0 and the bottom row at position 1.
        return super.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first. With no items, position 1 equals items.size()+1 and maps to
        // the bottom row.
        return position==0 ? viewTypeAvatar : position==items.size()+1 ? viewTypeBottom : viewTypeItem;
    }

    @Override
    public void onBindViewHolder(com.zenvara.android.allset.common.view.ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public com.zenvara.android.allset.common.view.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
