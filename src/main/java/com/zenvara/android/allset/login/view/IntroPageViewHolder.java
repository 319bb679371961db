/*
 * Holds the text and image views of one intro page, so a reused page needs no further findViewById
 * lookups.
 */
package com.zenvara.android.allset.login.view;

import android.widget.ImageView;
import android.widget.TextView;

class IntroPageViewHolder {

    final IntroPagerAdapter adapter;

    public TextView descriptionView;
    public ImageView imageView;

    IntroPageViewHolder(IntroPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
