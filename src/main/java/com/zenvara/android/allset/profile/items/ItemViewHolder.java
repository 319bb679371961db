/*
 * Holds the views of one question row in the profile list: name, value, a points label and a
 * separator line. ProfileAdapter binds their text and visibility. ProfileAdapter.animatePoints
 * animates the points label, and CheckIconAnimListener restores it.
 */
package com.zenvara.android.allset.profile.items;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.common.view.OnItemLongClickListener;
import com.zenvara.android.allset.common.view.OnItemTouchListener;

class ItemViewHolder extends com.zenvara.android.allset.common.view.ItemViewHolder {
    public TextView itemName;
    public TextView itemValue;
    public View separator;
    public TextView pointsText;
    /**
     * Kept so the constructor can reach the adapter's context for the font asset.
     */
    final ProfileAdapter adapter;

    public ItemViewHolder(ProfileAdapter adapter, View itemView, OnItemClickListener itemClickListener, OnItemTouchListener touchListener, OnItemLongClickListener longClickListener) {
        super(itemView, itemClickListener, touchListener, longClickListener);
        this.adapter = adapter;
        itemName = (TextView) itemView.findViewById(R.id.item_name);
        itemValue = (TextView) itemView.findViewById(R.id.item_value);
        pointsText = (TextView) itemView.findViewById(R.id.points_tv);
        // The points label starts in the icon font. animatePoints swaps it for the name font while
        // the points count flies up.
        Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), "customfonts/iconfont.ttf");
        pointsText.setTypeface(typeface);
        separator = itemView.findViewById(R.id.item_view_seperator);
    }
}
