/*
 * Toggles email sharing on the ask-question screen. The icon is picked from the flag's old value
 * before the flag flips, so a checked row shows as unchecked after the tap.
 */
package com.zenvara.android.allset.QA;

import android.view.View;

import com.zenvara.android.allset.R;

class EmailCheckListener implements View.OnClickListener {
    final AskQuestionActivity activity;
    EmailCheckListener(AskQuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.emailCheck.setImageResource(
                activity.emailChecked ? R.mipmap.unchecked : R.mipmap.checked);
        activity.emailChecked = !activity.emailChecked;
    }
}
