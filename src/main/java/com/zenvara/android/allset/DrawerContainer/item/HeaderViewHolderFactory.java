/*
 * Builds HeaderViewHolder instances for the adapter, passing each one the header item this factory
 * was created with; create simply delegates to the typed createViewHolder.
 */
package com.zenvara.android.allset.DrawerContainer.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {

    final DrawerHeaderItem item;

    public HeaderViewHolderFactory(DrawerHeaderItem item) {
        this.item = item;
    }

    public HeaderViewHolder createViewHolder(View v) {
        return new HeaderViewHolder(item, v);
    }
    @Override
    public RecyclerView.ViewHolder create(View view) {
        return createViewHolder(view);
    }


}
