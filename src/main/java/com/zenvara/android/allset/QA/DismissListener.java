/*
 * Confirm handler for the success dialog; it finishes the ask-question activity, which it reaches
 * through the callback's submit listener.
 */
package com.zenvara.android.allset.QA;

import com.zenvara.android.allset.QA.view.OnConfirmListener;

class DismissListener implements OnConfirmListener {
    final SubmitCallback callback;
    DismissListener(SubmitCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onConfirm() {
        this.callback.listener.activity.finish();
    }
}
