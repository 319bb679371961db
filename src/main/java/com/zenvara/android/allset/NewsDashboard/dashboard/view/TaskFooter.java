/*
 * Footer view for the task list. It inflates the task_footer layout into itself and gives its
 * title a font loaded from the app's assets. Each of the three constructors calls initViews, so
 * the view is ready however it is created.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class TaskFooter extends RelativeLayout {

    private TextView titleView;


    public TaskFooter(Context context) {
        super(context);
        initViews();
    }

    public TaskFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        ScreenUtils.inflateLayout(getContext(), R.layout.task_footer, this);

        titleView = (TextView) this.findViewById(R.id.allset_tv);
        // If the font asset is missing, createFromAsset throws and construction fails.
        titleView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "customfonts/titlefont.ttf"));
    }


}
