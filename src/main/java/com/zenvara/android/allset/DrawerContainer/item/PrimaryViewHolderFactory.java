package com.zenvara.android.allset.DrawerContainer.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PrimaryViewHolderFactory implements com.mikepenz.a.b.c {

    public PrimaryViewHolder createViewHolder(View v) {
        return new PrimaryViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder b(View view) {
        return createViewHolder(view);
    }

}
