/*
 * Header view that inflates task_header and shows a count split across two digit views.
 * TaskListAdapter calls setNumber with the number of tasks that are neither complete nor deleted.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class TaskHeaderView extends RelativeLayout {

    private int number;

    private TextView tensText;
    private TextView onesText;

    public TaskHeaderView(Context context) {
        super(context);
        initViews();
    }

    public TaskHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        ScreenUtils.inflateLayout(getContext(), R.layout.task_header, this);
        tensText = (TextView) this.findViewById(R.id.task_left_number_1_tv);
        onesText = (TextView) this.findViewById(R.id.task_left_number_2_tv);
    }

    public void setNumber(int number) {
        this.number = number;
        // Splits the count by integer division: 27 gives "2" and "7", 135 gives "13" and "5", and
        // -27 gives "-2" and "-7".
        tensText.setText("" + number/10);
        onesText.setText("" + number%10);
    }
}
