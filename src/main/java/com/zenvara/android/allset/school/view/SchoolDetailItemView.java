/*
 * One label/value row of the detail list: inflates school_detail_item_view into itself and writes
 * a SchoolInfoItem's mName and mValue into its name_tv and value_tv text views.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.school.model.SchoolInfoItem;

public class SchoolDetailItemView extends RelativeLayout {

    private TextView nameText;

    private TextView valueText;

    private SchoolInfoItem item;

    public SchoolDetailItemView(Context context) {
        super(context);
        initViews();
    }

    public SchoolDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SchoolDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The text views are looked up after inflating into this view, so the inflate must come
        // first.
        ScreenUtils.inflateLayout(getContext(), R.layout.school_detail_item_view, this);

        valueText = (TextView) findViewById(R.id.value_tv);
        nameText = (TextView) findViewById(R.id.name_tv);
    }

    /**
     * Called by SchoolDetailAdapter on each bind of an info row; item must be non-null, since its
     * fields are read without a check.
     */
    public void setItem(SchoolInfoItem item) {
        this.item = item;
        nameText.setText(item.mName);
        valueText.setText(item.mValue);
    }

}
