/*
 * Footer row of the detail list: inflates school_detail_footer into itself and routes taps on
 * add_to_task_btn through FooterClickListener to the OnAddToTaskListener stored by setListener.
 */
package com.zenvara.android.allset.school.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class SchoolDetailFooter extends LinearLayout {

    private TextView addButton;

    /**
     * Package-visible so FooterClickListener can read it at tap time; it is null until setListener
     * runs, which FooterViewHolder does when the holder is created.
     */
    OnAddToTaskListener listener;

    public SchoolDetailFooter(Context context) {
        super(context);
        initViews();
    }

    public SchoolDetailFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SchoolDetailFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Every constructor calls this, so the button is wired whether the view is built in code
        // or from XML.
        ScreenUtils.inflateLayout(getContext(), R.layout.school_detail_footer, this);

        addButton = (TextView) findViewById(R.id.add_to_task_btn);
        addButton.setOnClickListener(new FooterClickListener(this));
    }

    public void setListener(OnAddToTaskListener listener) {
        this.listener = listener;
    }

}
