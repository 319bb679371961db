/*
 * Handles a chip tap for one PropertyValuesView. The previous chip goes back to the normal
 * background and the tapped chip becomes selected and pressed, so exactly one stays pressed.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.view.View;
import android.widget.TextView;

import com.zenvara.android.allset.R;

class PropertyValueClickListener implements View.OnClickListener {

    final PropertyValuesView valuesView;

    PropertyValueClickListener(PropertyValuesView valuesView) {
        this.valuesView = valuesView;
    }

    @Override
    public void onClick(View v) {
        valuesView.selectedView.setBackgroundResource(R.drawable.good_property_bg_normal);
        valuesView.selectedView = (TextView) v;
        valuesView.selectedView.setBackgroundResource(R.drawable.good_property_bg_pressed);
    }
}
