/*
 * Lets the question view hand back and next presses to whatever controls the question sequence.
 */
package com.zenvara.android.allset.initialization.view;

public interface QuestionNavigator {
    void goPrevious();

    void goNext();
}
