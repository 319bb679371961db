/*
 * Top row of the detail list: lays out a campus image spanning the screen width at a 3:2 ratio,
 * with a 94 dp school icon overlapping its bottom edge, and fills the images and text from a
 * SchoolDetail. HeaderViewHolder exposes this view so SchoolDetailAdapter can call setDetail each
 * time the header binds.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class SchoolDetailHeader extends RelativeLayout {

    private ImageView campusImage;

    private ImageView iconImage;

    private TextView nameText;

    private TextView abstractText;

    private TextView websiteText;

    private SchoolDetail detail;

    public SchoolDetailHeader(Context context) {
        super(context);
        initViews();
    }

    public SchoolDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SchoolDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.school_detail_header, this);

        campusImage = (ImageView) findViewById(R.id.campus_iv);
        // Height is two thirds of the screen width in integer math; a 1080 px wide screen gives a
        // 1080 x 720 px image.
        LayoutParams params = new LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth() * 2 / 3);
        campusImage.setLayoutParams(params);

        // The icon is centered on the lower edge of the campus image
        params = new LayoutParams(ScreenUtils.dpToPx(94.0F), ScreenUtils.dpToPx(94.0F));
        params.addRule(CENTER_HORIZONTAL);
        // The top margin is the image height minus half the icon; if dpToPx(94) returns 282, a 720
        // px image gives 720 - 141 = 579 px.
        params.setMargins(0, ScreenUtils.getScreenWidth() * 2 / 3 - ScreenUtils.dpToPx(94.0F) / 2, 0, 0);

        iconImage = (ImageView) findViewById(R.id.icon_iv);
        iconImage.setLayoutParams(params);

        websiteText = (TextView) findViewById(R.id.website_tv);
        nameText = (TextView) findViewById(R.id.name_tv);
        abstractText = (TextView) findViewById(R.id.abstract_tv);
    }

    public void setDetail(SchoolDetail detail) {
        this.detail = detail;
        // A null detail leaves the previous images and text in place.
        if (detail != null) {
            // Both images load through the ImageCacheManager singleton from the URLs in the
            // detail.
            ImageCacheManager.getInstance().displayImage(detail.campusUrl, campusImage);
            ImageCacheManager.getInstance().displayImage(detail.iconUrl, iconImage);
            // Both names share one TextView on two lines; a null name shows as the text "null"
            // through string concatenation.
            nameText.setText(detail.nameCh + "\n" + detail.nameEn);
            websiteText.setText(detail.website);
            abstractText.setText(detail.description);
        }
    }

}
