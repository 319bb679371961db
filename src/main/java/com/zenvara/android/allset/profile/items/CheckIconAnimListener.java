package com.zenvara.android.allset.profile.items;

import android.graphics.Typeface;
import android.widget.TextView;

import com.a.a.a_2;
import com.a.a.b_2;
import com.zenvara.android.allset.R;

/**
 * Holds the adapter for its context and the points label it restores.
 */
class CheckIconAnimListener implements b_2 {
    final ProfileAdapter adapter;
    final TextView textView;

    CheckIconAnimListener(ProfileAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void a(a_2 animation) {

    }

    @Override
    public void b(a_2 animation) {
        // The label returns to the icon font and shows the check icon string.
        Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), "customfonts/iconfont.ttf");
        textView.setTypeface(typeface);
        textView.setText(adapter.context.getResources().getString(R.string.check_icon));
        // Alpha and translation return to rest, reversing the fade to 0 and the 60 dp slide from
        // animatePoints.
        textView.setAlpha(1f);
        textView.setTranslationY(0f);
    }

    @Override
    public void c(a_2 animation) {

    }
}
