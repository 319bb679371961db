/*
 * Direction of a slide in slideAnimator; leftward and upward directions move by negative distance.
 */
package com.zenvara.android.allset.common.image.animation;

public enum SlideDirection {
    FROM_LEFT_TO_RIGHT,
    FROM_RIGHT_TO_LEFT,
    FROM_TOP_TO_BUTTOM,
    FROM_BOTTOM_TO_TOP
}
