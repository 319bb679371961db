/*
 * Footer row with an add button and a submit button. Both forward taps, through their click
 * listeners, to the TaskDetailFooterCallback given with setCallback. The adapter sets it up on
 * each bind: setAddHidden removes or shows add, setReviewMode picks the submit label, and
 * setSubmitEnabled turns submit on or off and swaps its background colour.
 */
package com.zenvara.android.allset.TaskDetail.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;

public class TaskDetailFooter extends RelativeLayout {
    TaskDetailFooterCallback callback;
    private TextView addText;
    private boolean addHidden;
    private boolean reviewMode;
    private TextView submitText;

    public TaskDetailFooter(Context context) {
        super(context);
        initViews();
    }

    public TaskDetailFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TaskDetailFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.task_detail_footer, this);
        this.addText = (TextView) findViewById(R.id.add_tv);
        // The font file is loaded from assets again for each footer created. The label is the add
        // string resource followed by fixed text.
        this.addText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "customfonts/iconfont.ttf"));
        this.addText.setText(getContext().getResources().getString(R.string.add) + "添加任务");
        this.addText.setOnClickListener(new FooterAddClickListener(this));
        this.submitText = (TextView) findViewById(R.id.submit_tv);
        this.submitText.setOnClickListener(new FooterSubmitClickListener(this));
    }

    /**
     * Returns null until setCallback is called. The adapter reads it during bind to decide whether
     * submit is enabled.
     */
    public TaskDetailFooterCallback getCallback() {
        return this.callback;
    }

    public void setCallback(TaskDetailFooterCallback callback) {
        this.callback = callback;
    }

    public void setAddHidden(boolean addHidden) {
        this.addHidden = addHidden;
        if (addHidden) {
            // GONE removes the button from layout; VISIBLE shows it.
            this.addText.setVisibility(View.GONE);
        } else {
            this.addText.setVisibility(View.VISIBLE);
        }
    }

    public void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
        if (reviewMode) {
            // In review mode the label reads as submitting for audit; otherwise it reads as
            // completing the task.
            this.submitText.setText("提交审核");
        } else {
            this.submitText.setText("完成任务");
        }
    }

    public void setSubmitEnabled(boolean enabled) {
        // A disabled view ignores taps, so submit reaches the callback only while enabled. Each
        // state also gets its own background colour int.
        this.submitText.setEnabled(enabled);
        if (enabled) {
            this.submitText.setBackgroundColor(-11008);
        } else {
            this.submitText.setBackgroundColor(-7039852);
        }
    }
}
