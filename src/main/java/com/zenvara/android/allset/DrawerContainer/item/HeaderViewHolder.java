/*
 * Caches the header layout's views by id when a holder is built, and attaches the owning item's
 * settings listener to the settings button at that moment.
 */
package com.zenvara.android.allset.DrawerContainer.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private ImageButton settingsButton;
    /**
     * Left package-private so DrawerHeaderItem.bindView can write the avatar, score and greeting
     * views directly.
     */
    CircleImageView avatarView;
    TextView scoreText;
    TextView greetingText;
    private ImageView logoView;

    final DrawerHeaderItem item;

    HeaderViewHolder(DrawerHeaderItem item, View rootView) {
        super(rootView);
        this.item = item;
        this.rootView = rootView;

        avatarView = (CircleImageView) rootView.findViewById(R.id.avatar_iv);
        settingsButton = (ImageButton) rootView.findViewById(R.id.setting_btn);
        // The listener reference is read once here, so replacing item.settingsClickListener later
        // leaves holders that already exist on the old listener.
        settingsButton.setOnClickListener(item.settingsClickListener);

        greetingText = (TextView) rootView.findViewById(R.id.greeting_tv);
        scoreText = (TextView) rootView.findViewById(R.id.score_tv);
        logoView = (ImageView) rootView.findViewById(R.id.logo_iv);

    }

}
