package com.zenvara.android.allset.common.view.banner;

import android.view.View;

/**
 * Told of a click on a banner image; position is the index of its URL.
 */
public interface OnBannerItemClickListener {
    void onItemClick(View view, int position);
}
