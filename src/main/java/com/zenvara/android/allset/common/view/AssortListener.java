/*
 * Callbacks from AssortView: a letter chosen under the finger, then the touch ending.
 */
package com.zenvara.android.allset.common.view;

public interface AssortListener {
    void onLetterSelected(String letter);
    void onLetterReleased();
}
