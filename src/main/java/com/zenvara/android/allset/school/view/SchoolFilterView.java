/*
 * Row of six filter labels with single selection: all share one FilterClickListener, which updates
 * selectedView and selectedIndex and reports the chosen index to the FilterSelectListener set
 * through setListener. The first label starts selected and highlighted with index 0, and
 * getSelectedIndex lets callers read the current choice.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class SchoolFilterView extends LinearLayout {

    private TextView filter1Text;

    private TextView filter2Text;

    private TextView filter3Text;

    private TextView filter4Text;

    private TextView filter5Text;

    private TextView filter6Text;

    /**
     * Package-visible so FilterClickListener can move the highlight; it points at the label
     * currently showing the highlight color.
     */
    TextView selectedView;

    int selectedIndex = 0;

    FilterSelectListener listener;

    /**
     * Created in a field initializer, which runs before the constructor body calls initViews, so
     * it exists when the labels are wired.
     */
    private OnClickListener clickListener = new FilterClickListener(this);

    public SchoolFilterView(Context context) {
        super(context);
        initViews();
    }

    public SchoolFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SchoolFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.school_filter_view, this);

        filter1Text = (TextView) findViewById(R.id.filter_1_tv);
        // Matches the starting selectedIndex of 0 and the selectedView set at the end; if the
        // starting choice changes, these three must change together.
        filter1Text.setTextColor(0xfff0ca21);
        filter1Text.setOnClickListener(clickListener);

        filter2Text = (TextView) findViewById(R.id.filter_2_tv);
        filter2Text.setOnClickListener(clickListener);

        filter3Text = (TextView) findViewById(R.id.filter_3_tv);
        filter3Text.setOnClickListener(clickListener);

        filter4Text = (TextView) findViewById(R.id.filter_4_tv);
        filter4Text.setOnClickListener(clickListener);

        filter5Text = (TextView) findViewById(R.id.filter_5_tv);
        filter5Text.setOnClickListener(clickListener);

        filter6Text = (TextView) findViewById(R.id.filter_6_tv);
        filter6Text.setOnClickListener(clickListener);

        selectedView = filter1Text;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

}
