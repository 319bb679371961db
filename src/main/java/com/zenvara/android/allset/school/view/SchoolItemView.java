/*
 * One row of the school list: shows a School's icon, nameCh, nameEn and rank, and hides the rank
 * together with its hint label. SchoolListAdapter sets hideRank once when it creates the view,
 * before any setSchool call.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.school.model.School;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class SchoolItemView extends RelativeLayout {

    private ImageView iconImage;
    private TextView chnameText;
    private TextView enameText;
    private TextView rankText;
    private TextView rankHintText;

    private School school;

    /**
     * Read only inside setSchool, so changing it affects a row only after its next setSchool.
     */
    private boolean hideRank;

    public SchoolItemView(Context context) {
        super(context);
        initViews();
    }

    public SchoolItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SchoolItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.school_item_view, this);

        iconImage = (ImageView) findViewById(R.id.icon_iv);
        chnameText = (TextView) findViewById(R.id.chname_tv);
        enameText = (TextView) findViewById(R.id.enname_tv);
        rankText = (TextView) findViewById(R.id.rank_tv);
        rankHintText = (TextView) findViewById(R.id.rank_hint_tv);
    }

    public void setSchool(School school) {
        this.school = school;
        // school must be non-null; every field is read without a check.
        ImageCacheManager.getInstance().displayImage(school.iconUrl, iconImage);
        chnameText.setText(school.nameCh);
        enameText.setText(school.nameEn);
        rankText.setText(school.rank);
        // The rank is hidden either when the rank is blank or when hideRank is set.
        rankText.setVisibility(
                (StringUtils.isBlank(school.rank) || hideRank) ? View.GONE : View.VISIBLE
        );
        // The hint label copies the rank's visibility, so the two appear or vanish together after
        // each setSchool.
        rankHintText.setVisibility(rankText.getVisibility());
    }

    public void setHideRank(boolean hideRank) {
        this.hideRank = hideRank;
    }

}
