/*
 * Shows a title-less dialog with a hint, an editable field, an optional description and a confirm
 * control. Callers fill it through the setters; on confirm the dialog drops focus from the field,
 * hides the soft keyboard and then calls the InputConfirmListener, which can read the entered
 * value with getText. setSingleLine switches between a one-line field with a separator and a
 * multi-line boxed field.
 */
package com.zenvara.android.allset.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;

public class InputTextDialog extends Dialog {

    private TextView hintText;
    EditText inputField;
    private TextView confirmText;
    private TextView descriptionText;
    private View separator;
    private boolean singleLine;
    InputConfirmListener listener;

    public InputTextDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.input_text_dialog);
        hintText = (TextView) findViewById(R.id.hint_tv);
        inputField = (EditText) findViewById(R.id.et);

        confirmText = (TextView) findViewById(R.id.confirm_tv);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears focus and hides the keyboard, using the field's window token, before
                // handing control to the listener; setListener must have been called first.
                inputField.clearFocus();
                ((InputMethodManager) AppContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputField.getWindowToken(), 0);
                listener.onConfirm();
            }
        });
        descriptionText = (TextView) findViewById(R.id.description_tv);
        separator = findViewById(R.id.seperator);
    }

    public String getText() {
        return inputField.getText().toString();
    }

    public void setListener(InputConfirmListener listener) {
        this.listener = listener;
    }

    public void setHint(String text) {
        hintText.setText(text);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        // One-line mode drops the field's own background and shows the separator line instead;
        // multi-line mode uses the boxed drawable and hides the separator.
        if (singleLine) {
            inputField.setSingleLine(true);
            inputField.setBackgroundResource(0);
            separator.setVisibility(View.VISIBLE);
        }
        else {
            inputField.setSingleLine(false);
            inputField.setBackgroundResource(R.drawable.input_text_dialog_et_bg);
            separator.setVisibility(View.GONE);
        }
    }

    public void setText(String text) {
        inputField.setText(text);
    }

    public void setDescription(String text) {
        descriptionText.setText(text);
        // Hides the description row whenever StringUtils.isEmpty reports the text empty, so no
        // blank space remains.
        if (StringUtils.isEmpty(text)) {
            descriptionText.setVisibility(View.GONE);
        }
        else {
            descriptionText.setVisibility(View.VISIBLE);
        }
    }
}
