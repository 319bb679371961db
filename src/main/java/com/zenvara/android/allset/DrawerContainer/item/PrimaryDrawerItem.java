/*
 * Represents one top-level drawer menu entry: it holds a DrawerItemModel, names its layout and
 * view-type id, and copies title, icon and selection state into a PrimaryViewHolder built by
 * PrimaryViewHolderFactory.
 */
package com.zenvara.android.allset.DrawerContainer.item;

import com.zenvara.android.allset.DrawerContainer.model.DrawerItemModel;
import com.zenvara.android.allset.R;

/**
 * Drawer上一级菜单项item
 */
public class PrimaryDrawerItem extends com.mikepenz.materialdrawer.model.AbstractDrawerItem<PrimaryDrawerItem, PrimaryViewHolder> {

    private DrawerItemModel itemData;

    @Override
    public int getLayoutRes() {
        return R.layout.as_primary_drawer_item;
    }

    public void setItemData(DrawerItemModel itemData) {
        this.itemData = itemData;
    }

    /**
     * setItemData must run before binding, because itemData is dereferenced without a null check.
     */
    @Override
    public void bindView(PrimaryViewHolder holder) {
        // The text and the icon both take their selected state from isSelected(), so they match.
        holder.nameView.setText(itemData.title);
        holder.nameView.setSelected(isSelected());
        holder.iconView.setImageDrawable(itemData.icon);
        holder.iconView.setSelected(isSelected());
        onPostBindView(this, holder.itemView);
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<PrimaryViewHolder> getFactory() {
        return new PrimaryViewHolderFactory();
    }

    /**
     * This view-type id is separate from the header's, so the adapter does not hand header holders
     * to primary items.
     */
    @Override
    public int getType() {
        return R.id.as_primary_drawer_item;
    }
}
