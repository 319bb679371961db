/*
 * Creates a PrimaryViewHolder for each inflated view; unlike the header factory it keeps no item,
 * since primary holders take none.
 */
package com.zenvara.android.allset.DrawerContainer.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PrimaryViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {

    public PrimaryViewHolder createViewHolder(View v) {
        return new PrimaryViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder create(View view) {
        return createViewHolder(view);
    }

}
