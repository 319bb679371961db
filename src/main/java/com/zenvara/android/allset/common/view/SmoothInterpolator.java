/*
 * Eases animation progress out: input 0.5 gives (-0.5)^5 + 1 = 0.96875, with 0 mapping to 0 and 1
 * to 1.
 */
package com.zenvara.android.allset.common.view;

import android.view.animation.Interpolator;

final class SmoothInterpolator implements Interpolator {
    public SmoothInterpolator() {
        super();
    }

    // quintic ease-out: (t - 1)^5 + 1
    @Override
    public float getInterpolation(float input) {
        float shifted = input - 1.0F;
        return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
    }
}
