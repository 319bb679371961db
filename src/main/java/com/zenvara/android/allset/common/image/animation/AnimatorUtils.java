package com.zenvara.android.allset.common.image.animation;

import android.view.View;

import com.a.a.a_2;
import com.a.a.b_2;
import com.a.a.d;
import com.a.a.q;

public class AnimatorUtils {

    /**
     * Targets the view's "alpha" property from sourceAlpha to destAlpha. A null listener is
     * skipped, and a null easing gives a null interpolator.
     */
    public static a_2 fadeAnimator(View target, float sourceAlpha, float destAlpha,
            long duration, Easing easingFunc, b_2 listener) {
        q animator = q.a(target, "alpha", new float[] {
            sourceAlpha, destAlpha
        });
        animator.b(duration);
        animator.a(InterpolatorFactory.createInterpolator(easingFunc));
        if (listener != null) {
            animator.a(listener);
        }
        return animator;
    }

    /**
     * 直线滑动(2D)
     *
     * @param slideDirection 方向的取值为enum SlideDirection
     */
    public static a_2 slideAnimator(View target, long duration, float distance,
            SlideDirection slideDirection, Easing easingFunc, b_2 listener) {
        a_2 animator = null;
        // Values always start at 0, the untranslated position. Left-to-right and top-to-bottom use
        // +distance; the other two directions use -distance. A null slideDirection throws at this
        // switch.
        switch (slideDirection) {
            case FROM_LEFT_TO_RIGHT:
                animator = q.a(target, "translationX", new float[]{
                    0, distance
                });
                break;

            case FROM_RIGHT_TO_LEFT:
                animator = q
                .a(target, "translationX", new float[]{
                    0, -distance
                });
                break;

            case FROM_TOP_TO_BUTTOM:
                animator = q.a(target, "translationY", new float[]{
                    0, distance
                });
                break;

            case FROM_BOTTOM_TO_TOP:
                animator = q.a(target, "translationY", new float[]{
                    0, -distance
                });
                break;

            default:
                break;
        }

        animator.a(duration);
        animator
        .a(InterpolatorFactory.createInterpolator(easingFunc));
        if (listener != null) {
            animator.a(listener);
        }
        return animator;
    }

    /**
     * Returns nothing, so the caller keeps no reference to the set built here. A null easing
     * passes a null interpolator.
     */
    public static void playTogether(long duration, Easing easingFunc, long startDelay,
            b_2 listener, a_2... items) {
        d set = new d();
        set.c(duration);
        set.a(InterpolatorFactory.createInterpolator(easingFunc));

        if (listener != null) {
            set.a(listener);
        }

        set.b(new a_2[]{});
        set.a(items);
        set.b(startDelay);
        set.a();
    }
}
