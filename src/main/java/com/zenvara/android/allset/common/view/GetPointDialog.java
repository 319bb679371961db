/*
 * Shows a title-less dialog with a points figure, a description and one confirm button whose click
 * goes to a ConfirmListener.
 */
package com.zenvara.android.allset.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zenvara.android.allset.R;

public class GetPointDialog extends Dialog {

    private TextView pointsText;
    private TextView descriptionText;
    private Button confirmButton;
    ConfirmListener listener;

    public GetPointDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        // Must come before setContentView, or the window rejects the feature request; the views
        // are looked up only after the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.get_point_dialog);
        pointsText = (TextView) findViewById(R.id.points_tv);
        confirmButton = (Button) findViewById(R.id.confirm_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener unconditionally, so setListener must be called before the
                // button can be pressed.
                listener.onConfirm();
            }
        });
        descriptionText = (TextView) findViewById(R.id.description_tv);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setPoints(String text) {
        // Appends the unit directly, e.g. "120" shows as "120pts".
        pointsText.setText(text + "pts");
    }

    public void setDescription(String text) {
        descriptionText.setText(text);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }
}
