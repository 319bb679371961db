/*
 * Handles the text dialog's confirm tap. It drops focus from the answer field, hides the soft
 * keyboard using that field's window token, and then calls the dialog's callback.
 */
package com.zenvara.android.allset.profile.items;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.letv.commonplayer.core.tools.AppContext;

class TextConfirmListener implements View.OnClickListener {
    final TextAnswerDialog dialog;

    TextConfirmListener(TextAnswerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.answerEdit.clearFocus();
        InputMethodManager imm = (InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.answerEdit.getWindowToken(), 0);
        dialog.callback.onConfirm();
    }
}
