/*
 * Holds the views of the avatar row at the top of the profile list: the round avatar image, the
 * hint text under it and an arrow label. The holder only looks up these views and sets the arrow's
 * font. ProfileAdapter.bindItemViewHolder sets the image and hint for position 0.
 */
package com.zenvara.android.allset.profile.items;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

import de.hdodenhof.circleimageview.CircleImageView;

class AvatarViewHolder extends com.zenvara.android.allset.common.view.ItemViewHolder {
    /**
     * Kept so the constructor can reach the adapter's context for the font asset.
     */
    final ProfileAdapter adapter;
    public CircleImageView avatarImage;
    public TextView avatarArrow;
    public TextView pointsHint;

    public AvatarViewHolder(ProfileAdapter adapter, View itemView, OnItemClickListener itemClickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        avatarImage = (CircleImageView) itemView.findViewById(R.id.avatar_img);
        pointsHint = (TextView) itemView.findViewById(R.id.points_hint);
        avatarArrow = (TextView) itemView.findViewById(R.id.avatar_arrow);
        // The font is read from app assets each time a holder is built, so the arrow's layout text
        // is drawn in the icon font.
        Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), "customfonts/iconfont.ttf");
        avatarArrow.setTypeface(typeface);
    }
}
