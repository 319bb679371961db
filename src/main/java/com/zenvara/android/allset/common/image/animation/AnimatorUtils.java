/*
 * Builds and runs property animations on views. fadeAnimator and slideAnimator each return an
 * unstarted animator on the view's alpha or translation, with the easing turned into an
 * interpolator by InterpolatorFactory. playTogether starts several such animators at once as one
 * set with shared timing.
 */
package com.zenvara.android.allset.common.image.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class AnimatorUtils {

    public static Animator fadeAnimator(View target, float sourceAlpha, float destAlpha,
            long duration, Easing easingFunc, Animator.AnimatorListener listener) {
        // Animates from sourceAlpha rather than the view's current alpha, so the view jumps to
        // sourceAlpha when the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", new float[] {
            sourceAlpha, destAlpha
        });
        animator.setDuration(duration);
        animator.setInterpolator(InterpolatorFactory.createInterpolator(easingFunc));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * 直线滑动(2D)
     *
     * @param slideDirection 方向的取值为enum SlideDirection
     */
    public static Animator slideAnimator(View target, long duration, float distance,
            SlideDirection slideDirection, Easing easingFunc, Animator.AnimatorListener listener) {
        Animator animator = null;
        // Each slide starts at translation 0 and moves by distance pixels; leftward and upward
        // directions negate distance, so it is given as a positive length.
        switch (slideDirection) {
            case FROM_LEFT_TO_RIGHT:
                animator = ObjectAnimator.ofFloat(target, "translationX", new float[]{
                    0, distance
                });
                break;

            case FROM_RIGHT_TO_LEFT:
                animator = ObjectAnimator
                .ofFloat(target, "translationX", new float[]{
                    0, -distance
                });
                break;

            case FROM_TOP_TO_BUTTOM:
                animator = ObjectAnimator.ofFloat(target, "translationY", new float[]{
                    0, distance
                });
                break;

            case FROM_BOTTOM_TO_TOP:
                animator = ObjectAnimator.ofFloat(target, "translationY", new float[]{
                    0, -distance
                });
                break;

            default:
                break;
        }

        animator.setDuration(duration);
        animator
        .setInterpolator(InterpolatorFactory.createInterpolator(easingFunc));
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }

    /**
     * The set's duration and interpolator are applied to every item, replacing their own, and the
     * set is started here; the method returns nothing, so callers keep no handle to the set.
     */
    public static void playTogether(long duration, Easing easingFunc, long startDelay,
            Animator.AnimatorListener listener, Animator... items) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.setInterpolator(InterpolatorFactory.createInterpolator(easingFunc));

        if (listener != null) {
            set.addListener(listener);
        }

        set.playSequentially(new Animator[]{});
        set.playTogether(items);
        set.setStartDelay(startDelay);
        set.start();
    }
}
