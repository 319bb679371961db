/*
 * Looks up the icon and name views once per holder; the casts require the inflated layout to hold
 * an ImageView at icon_iv and a TextView at name_tv.
 */
package com.zenvara.android.allset.DrawerContainer.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.android.allset.R;

public class PrimaryViewHolder extends RecyclerView.ViewHolder {

    private View rootView;

    ImageView iconView;
    TextView nameView;

    PrimaryViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        iconView = (ImageView) rootView.findViewById(R.id.icon_iv);
        nameView = (TextView) rootView.findViewById(R.id.name_tv);
    }
}
