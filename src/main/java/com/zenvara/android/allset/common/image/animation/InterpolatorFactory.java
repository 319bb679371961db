/*
 * Turns an Easing constant into a new platform Interpolator with default parameters, one case per
 * constant, returning a fresh object on each call.
 */
package com.zenvara.android.allset.common.image.animation;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class InterpolatorFactory {
    public static Interpolator createInterpolator(Easing easingFunc) {
        Interpolator interpolator = null;
        // A null easing gives null, which AnimatorUtils passes straight to setInterpolator.
        if (easingFunc != null) {
            switch (easingFunc) {
                case Linear:
                    interpolator = new LinearInterpolator();
                    break;
                case Accelerate:
                    interpolator = new AccelerateInterpolator();
                    break;
                case Decelerate:
                    interpolator = new DecelerateInterpolator();
                    break;
                case AccelerateDecelerate:
                    interpolator = new AccelerateDecelerateInterpolator();
                    break;
                // Anticipate, Overshoot and AnticipateOvershoot produce values briefly outside
                // 0..1, so the animated property passes beyond its end points.
                case Anticipate:
                    interpolator = new AnticipateInterpolator();
                    break;
                case Overshoot:
                    interpolator = new OvershootInterpolator();
                    break;
                case AnticipateOvershoot:
                    interpolator = new AnticipateOvershootInterpolator();
                    break;
                case Bounce:
                    interpolator = new BounceInterpolator();
                    break;
                // Every current constant has a case, so this branch is reached only by a constant
                // later added to Easing without one, which then gets null.
                default:
                    break;
            }
        }
        return interpolator;
    }
}
