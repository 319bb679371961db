/*
 * Shows one product option row: a name label and a PropertyValuesView of its choices, inflated
 * from a layout. setProperty fills both, and getSelectedValue passes the chip selection on to the
 * detail header.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.GoodDetail.model.GoodProperty;

public class GoodPropertyView extends RelativeLayout {

    private TextView nameView;
    private PropertyValuesView valuesView;
    private GoodProperty property;

    public GoodPropertyView(Context context) {
        super(context);
        initView();
    }

    public GoodPropertyView(Context context, AttributeSet attr) {
        super(context, attr);
        initView();
    }

    public GoodPropertyView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView();
    }

    private void initView(){
        ScreenUtils.inflateLayout(getContext(), R.layout.property_view, this);
        valuesView = (PropertyValuesView) findViewById(R.id.property_values_view);
        nameView = (TextView) findViewById(R.id.name_tv);
    }

    public String getSelectedValue(){
        return valuesView.getSelectedValue();
    }

    /**
     * property.values must be non-empty, because PropertyValuesView selects its first entry
     * without a check.
     */
    public void setProperty(GoodProperty property){
        this.property = property;
        nameView.setText(property.name);
        valuesView.setValues(property.values);
    }
}
