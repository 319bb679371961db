/*
 * A tile that shows one achievement. Each constructor inflates achievement_item_view into this
 * RelativeLayout and looks up the icon and the two name views, so setAchievement can fill them
 * later from an AchievementInfo.
 */
package com.zenvara.android.allset.achievement.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.achievement.model.AchievementInfo;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class AchievementItemView extends RelativeLayout {

    private TextView englishNameView;

    private ImageView iconView;

    private TextView chineseNameView;
    
    private AchievementInfo info;
    
    private final int itemHeight = 208;
    
    public AchievementItemView(Context context) {
        super(context);
        initViews();
    }

    public AchievementItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AchievementItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the parent has to come before the findViewById calls, or
        // they find nothing and return null.
        ScreenUtils.inflateLayout(getContext(), R.layout.achievement_item_view, this);
        iconView = (ImageView) findViewById(R.id.achievement_iv);
        englishNameView = (TextView) findViewById(R.id.en_name_tv);
        chineseNameView = (TextView) findViewById(R.id.ch_name_tv);
    }
    
    public void setAchievement(AchievementInfo achievement) {
        // The achievement must not be null. Only the two names and the icon are displayed; its
        // description and unlocked flag are not used by this view.
        info = achievement;
        chineseNameView.setText(achievement.chineseName);
        englishNameView.setText(achievement.englishName);
        iconView.setImageDrawable(achievement.icon);
    }
}
