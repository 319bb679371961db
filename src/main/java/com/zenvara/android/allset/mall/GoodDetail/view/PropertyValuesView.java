/*
 * Shows a wrapping row of tappable value chips for one product option, with exactly one chip
 * marked selected. setValues rebuilds the chips from a list, selects the first one, and places
 * them with explicit margins inside the FrameLayout. PropertyValueClickListener moves the
 * selection by changing the package-visible selectedView, and getSelectedValue reads that chip's
 * text.
 */
package com.zenvara.android.allset.mall.GoodDetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.tools.AppContext;

import java.util.ArrayList;
import java.util.List;

public class PropertyValuesView extends FrameLayout {

    private ArrayList<TextView> valueViews;
    private List<String> values;
    /**
     * initialize replaces this with the screen width minus 16 dp on each side.
     */
    private int maxWidth = ScreenUtils.getScreenWidth();
    /**
     * The chip currently shown pressed; it is null until setValues runs.
     */
    TextView selectedView;
    private View.OnClickListener valueClickListener = new PropertyValueClickListener(this);

    public PropertyValuesView(Context context) {
        super(context);
        initialize();
    }

    public PropertyValuesView(Context context, AttributeSet attr) {
        super(context, attr);
        initialize();
    }

    public PropertyValuesView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initialize();
    }

    private void initialize(){
        valueViews = new ArrayList<TextView>();
        maxWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16.0F) * 2;
    }

    // Lays the values out left to right, wrapping to a new row when the width is exceeded
    private void layoutValues(){
        // Each chip is its text width plus 12 dp on each side, 36 dp tall, with 10 dp gaps.
        // Example at 3 px per dp with maxWidth 1000: chips 400 px wide sit at left 0 and 430; the
        // third needs 860 + 400 > 1000, so it moves to left 0 and top 108 + 30 = 138.
        int top = 0;
        int left = 0;
        int height = ScreenUtils.dpToPx(36.0F);
        for(TextView valueView : valueViews){
            int width = ScreenUtils.measureTextWidth(valueView.getText().toString(), valueView.getTextSize(), valueView.getTypeface())
                    + ScreenUtils.dpToPx(12.0F) * 2;
            if(left + width > maxWidth){
                top = top + height + ScreenUtils.dpToPx(10.0F);
                left = 0;
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = left;
            params.topMargin = top;
            this.addView(valueView, params);
            left = left + width + ScreenUtils.dpToPx(10.0F);
        }
    }

    public String getSelectedValue(){
        return selectedView.getText().toString();
    }

    /**
     * values must be non-empty, because the first chip is selected without a check. Old chips are
     * removed first, so a rebind never mixes values from two options.
     */
    public void setValues(List<String> values){
        this.values = values;
        this.removeAllViews();
        valueViews.clear();
        for(String value : values){
            TextView valueView = new TextView(AppContext.getContext());
            valueView.setTextSize(12);
            valueView.setTextColor(0xff666666);
            valueView.setPadding(12, 12, 12, 12);
            valueView.setText(value);
            valueView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            valueView.setOnClickListener(valueClickListener);
            valueView.setBackgroundResource(R.drawable.good_property_bg_normal);
            valueViews.add(valueView);
        }
        selectedView = valueViews.get(0);
        selectedView.setBackgroundResource(R.drawable.good_property_bg_pressed);
        layoutValues();
        // Positions come from the margins added in layoutValues, so a new layout pass is requested
        // to apply them.
        requestLayout();
    }
}
