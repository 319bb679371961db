/*
 * Picks which axes an operation acts on: X only, Y only, or both.
 */
package com.zenvara.android.allset.common.image.animation;

public enum AxisMode {
    ONLY_X,
    ONLY_Y,
    BOTH_X_AND_Y
}
