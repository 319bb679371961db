/*
 * Supplies the drawer's header row: it holds a profile model and a settings click listener, names
 * its layout and view-type id, and fills a HeaderViewHolder with avatar, score and greeting text.
 * Holders come from a HeaderViewHolderFactory that is given this item, which is how each holder
 * receives the settings listener.
 */
package com.zenvara.android.allset.DrawerContainer.item;

import android.view.View;

import com.zenvara.android.allset.DrawerContainer.model.DrawerProfileItem;
import com.zenvara.android.allset.R;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;
import com.letv.commonplayer.core.tools.StringUtils;

/**
 * Drawer的用户头像信息模板类
 */
public class DrawerHeaderItem extends com.mikepenz.materialdrawer.model.AbstractDrawerItem<DrawerHeaderItem, HeaderViewHolder> {

    View.OnClickListener settingsClickListener;
    private DrawerProfileItem headerData;


    public DrawerHeaderItem(View.OnClickListener listener) {
        this.settingsClickListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.as_drawer_header_item;
    }

    public void setHeaderData(DrawerProfileItem data) {
        this.headerData = data;
    }

    /**
     * setHeaderData must have been called first, since every field of headerData is read with no
     * null check on the model itself. A score of 120 shows as 120pts. and a nickname Max as Hi!
     * Max, while empty values fall back to the login prompts.
     */
    @Override
    public void bindView(HeaderViewHolder holder) {

        // 设置用户头像
        if (StringUtils.isEmpty(headerData.avatarUrl)) {
            holder.avatarView.setImageResource(R.mipmap.default_avatar);
        } else {
            ImageCacheManager.getInstance().displayImage(headerData.avatarUrl, holder.avatarView);
        }

        // 设置用户积分
        if (StringUtils.isEmpty(headerData.score)) {
            holder.scoreText.setText("请登录");
        } else {
            holder.scoreText.setText(headerData.score + "pts.");
        }

        // 设置用户登录欢迎信息
        if (StringUtils.isEmpty(headerData.nickname)) {
            holder.greetingText.setText("登录查看个人信息");
        } else {
            holder.greetingText.setText("Hi! " + headerData.nickname);
        }

        onPostBindView(this, holder.itemView);
    }

    @Override
    public com.mikepenz.fastadapter.utils.ViewHolderFactory<HeaderViewHolder> getFactory() {
        return new HeaderViewHolderFactory(this);
    }

    @Override
    public int getType() {
        return R.id.as_header_drawer_item;
    }
}
