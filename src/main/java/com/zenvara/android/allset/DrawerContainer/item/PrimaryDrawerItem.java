package com.zenvara.android.allset.DrawerContainer.item;

import com.zenvara.android.allset.DrawerContainer.model.DrawerItemModel;
import com.zenvara.android.allset.R;

/**
 * Drawer上一级菜单项item
 */
public class PrimaryDrawerItem extends com.mikepenz.materialdrawer.c.a_2<PrimaryDrawerItem, PrimaryViewHolder> {

    private DrawerItemModel itemData;

    @Override
    public int a() {
        return R.layout.as_primary_drawer_item;
    }

    /**
     * Must be called before binding, because binding reads itemData without a null check.
     */
    public void setItemData(DrawerItemModel itemData) {
        this.itemData = itemData;
    }

    @Override
    public void a(PrimaryViewHolder holder) {
        // The text and the icon both take their selected state from h(), so they always match.
        holder.nameView.setText(itemData.title);
        holder.nameView.setSelected(h());
        holder.iconView.setImageDrawable(itemData.icon);
        holder.iconView.setSelected(h());
        a(this, holder.itemView);
    }

    @Override
    public com.mikepenz.a.b.c<PrimaryViewHolder> b() {
        // Each call returns a new factory; the factory keeps no state.
        return new PrimaryViewHolderFactory();
    }

    @Override
    public int c() {
        return R.id.as_primary_drawer_item;
    }
}
