/*
 * Puts a points label back after its fly-up and fade animation ends. It restores the icon font,
 * sets the check icon string and resets alpha and vertical offset, so the row looks as it did
 * before the animation.
 */
package com.zenvara.android.allset.profile.items;

import android.graphics.Typeface;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.zenvara.android.allset.R;

class CheckIconAnimListener implements Animator.AnimatorListener {
    final ProfileAdapter adapter;
    final TextView textView;

    CheckIconAnimListener(ProfileAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Undoes the changes made by ProfileAdapter.animatePoints. That method swapped in the name
        // font and an "N pts" text, and its animators moved the label up and faded it to 0.
        Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), "customfonts/iconfont.ttf");
        textView.setTypeface(typeface);
        textView.setText(adapter.context.getResources().getString(R.string.check_icon));
        textView.setAlpha(1f);
        textView.setTranslationY(0f);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
