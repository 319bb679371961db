/*
 * Called when the user taps confirm in an OptionAnswerDialog.
 */
package com.zenvara.android.allset.profile.items;

public interface OptionAnswerCallback {
    void onConfirm();
}
