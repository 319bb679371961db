package com.zenvara.android.allset.QA;

import com.zenvara.android.allset.QA.view.OnConfirmListener;

/**
 * Closes AskQuestionActivity once the success dialog is confirmed, reaching it through the
 * callback and listener chain.
 */
class DismissListener implements OnConfirmListener {
    final SubmitCallback onDismissed;
    DismissListener(SubmitCallback onDismissed) {
        this.onDismissed = onDismissed;
    }
    @Override
    public void onConfirm() {
        this.onDismissed.listener.activity.finish();
    }
}
