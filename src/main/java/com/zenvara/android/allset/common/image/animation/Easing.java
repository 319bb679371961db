/*
 * Names of easing curves; InterpolatorFactory maps each constant to the matching platform
 * interpolator, which does the timing.
 */
package com.zenvara.android.allset.common.image.animation;

import android.view.animation.Interpolator;

public enum Easing implements Interpolator {
    AccelerateDecelerate,
    Accelerate,
    Anticipate,
    AnticipateOvershoot,
    Bounce,
    Decelerate,
    Linear,
    Overshoot;

    @Override
    public float getInterpolation(float t) {
        return 0;
    }

}
