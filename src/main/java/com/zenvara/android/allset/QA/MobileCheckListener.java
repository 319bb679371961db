/*
 * Toggles mobile-number sharing. The icon is picked from the flag's old value, then the flag
 * flips, and SubmitListener sends the mobile number only while the flag is true.
 */
package com.zenvara.android.allset.QA;

import android.view.View;

import com.zenvara.android.allset.R;

class MobileCheckListener implements View.OnClickListener {
    final AskQuestionActivity activity;

    MobileCheckListener(AskQuestionActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.mobileCheck.setImageResource(activity.mobileChecked ? R.mipmap.unchecked : R.mipmap.checked);
        activity.mobileChecked = !activity.mobileChecked;
    }
}
