/*
 * Click handler for the action bar's back icon, which it forwards to the activity's onBackPressed.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final CategoryDetailActivity activity;

    BackClickListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
