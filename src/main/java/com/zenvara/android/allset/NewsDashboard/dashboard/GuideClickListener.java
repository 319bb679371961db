/*
 * Steps the first-run guide overlay through two hints: the first tap swaps the delete hint for the
 * add hint, the second hides the whole guide and records in shared preferences that it was shown.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard;

import android.view.View;
import android.widget.ImageView;

import com.letv.commonplayer.core.util.SharedPreferenceUtils;

class GuideClickListener implements View.OnClickListener {

    final TaskListCallback listCallback;
    final ImageView deleteHintView;
    final ImageView addHintView;

    GuideClickListener(TaskListCallback listCallback, ImageView deleteHintView, ImageView addHintView) {
        this.listCallback = listCallback;
        this.deleteHintView = deleteHintView;
        this.addHintView = addHintView;
    }

    @Override
    public void onClick(View view) {
        if (deleteHintView.getVisibility() == View.VISIBLE) {
            deleteHintView.setVisibility(View.GONE);
            addHintView.setVisibility(View.VISIBLE);
        } else {
            listCallback.dashboard.guideView.setVisibility(View.GONE);
            // TaskListCallback checks this same key and inflates no guide once it is true.
            SharedPreferenceUtils.putBoolean("SP_KEY_HAS_SHOWN_GUIDE", true);
        }
    }
}
