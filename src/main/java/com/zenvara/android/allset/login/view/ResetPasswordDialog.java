/*
 * Shows a title-less dialog for resetting a password, with phone, new-password and code fields, a
 * visibility toggle, a send-code control and a submit control. Listener classes read its
 * package-private fields and forward trimmed text to the InputCallback given through setCallback.
 * The submit path reports through onRegister. ForgotPasswordClickListener creates one dialog per
 * tap and sets the callback before showing it.
 */
package com.zenvara.android.allset.login.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvara.android.allset.R;

public class ResetPasswordDialog extends Dialog {

    private TextView eyeView;
    private TextView codeView;
    private TextView resetView;

    EditText phoneEt;
    EditText passwordEt;
    EditText codeEt;
    /**
     * Read at tap time by the send-code and submit listeners without a null check, so it must be
     * set before those controls are used.
     */
    InputCallback callback;

    public ResetPasswordDialog(Context context) {
        super(context);

        initViews();
    }

    private void initViews() {
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reset_password_dialog);

        phoneEt = (EditText)findViewById(R.id.tel_et);
        passwordEt = (EditText)findViewById(R.id.password_et);
        codeEt = (EditText)findViewById(R.id.code_et);
        eyeView = (TextView) findViewById(R.id.eye_tv);
        eyeView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "customfonts/iconfont.ttf"));
        eyeView.setOnClickListener(new ResetPasswordVisibilityToggle(this));
        codeView = (TextView) findViewById(R.id.code_tv);
        codeView.setOnClickListener(new ResetSendCodeClickListener(this));
        resetView = (TextView)findViewById(R.id.reset_tv);
        resetView.setOnClickListener(new ResetDismissClickListener(this));
        // replaces the dismiss listener set on the line above
        resetView.setOnClickListener(new ResetSubmitClickListener(this));
    }

    /**
     * Replaces any earlier callback; both listeners read the field when tapped, so the latest
     * value is used.
     */
    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }
}
