/*
 * Click handler for the action-bar back arrow; it forwards to the activity's onBackPressed.
 */
package com.zenvara.android.allset.mall.GoodDetail;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final GoodDetailActivity activity;

    BackClickListener(GoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
