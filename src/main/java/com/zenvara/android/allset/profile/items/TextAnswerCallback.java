/*
 * Called when the user taps confirm in a TextAnswerDialog.
 */
package com.zenvara.android.allset.profile.items;

public interface TextAnswerCallback {
    void onConfirm();
}
