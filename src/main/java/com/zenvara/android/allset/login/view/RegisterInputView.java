/*
 * Builds a registration form inside this FrameLayout: phone, password and verification-code
 * fields, a password-visibility toggle, a send-code control and a register button. Each control's
 * listener reads the package-private fields and passes trimmed text to the single InputCallback
 * set through setCallback. Send-code calls onSendCode with the phone, and register calls
 * onRegister with phone, password and code. clearInputs resets whichever field has focus and hides
 * the keyboard.
 */
package com.zenvara.android.allset.login.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.letv.commonplayer.core.tools.AppContext;

public class RegisterInputView extends FrameLayout {

    private TextView eyeView;
    private TextView codeView;
    private TextView registerView;

    /**
     * Package-private so the listener classes can read the entered text.
     */
    EditText phoneEt;
    EditText passwordEt;
    EditText codeEt;
    /**
     * Shared by the send-code and register listeners, neither of which checks for null, so
     * setCallback must be called before either control is tapped.
     */
    InputCallback callback;

    public RegisterInputView(Context context) {
        super(context);

        initViews();
    }

    public RegisterInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public RegisterInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    /**
     * Called from every constructor, so the form is complete however the view is created.
     */
    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.register_input_view, this);

        phoneEt = (EditText)findViewById(R.id.tel_et);
        passwordEt = (EditText)findViewById(R.id.password_et);
        codeEt = (EditText)findViewById(R.id.code_et);
        eyeView = (TextView) findViewById(R.id.eye_tv);
        eyeView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "customfonts/iconfont.ttf"));
        eyeView.setOnClickListener(new RegisterPasswordVisibilityToggle(this));
        codeView = (TextView) findViewById(R.id.code_tv);
        codeView.setOnClickListener(new SendCodeClickListener(this));
        registerView = (TextView)findViewById(R.id.register_tv);
        registerView.setOnClickListener(new RegisterClickListener(this));
    }

    /**
     * Each field is checked on its own, but only one view in a window holds focus, so at most one
     * field is cleared. With focus on the code field, phone and password keep their text.
     */
    public void clearInputs() {
        InputMethodManager imm = (InputMethodManager) AppContext.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (phoneEt.hasFocus()) {
            phoneEt.setText("");
            phoneEt.clearFocus();
            imm.hideSoftInputFromWindow(phoneEt.getWindowToken(), 0);
        }

        if (passwordEt.hasFocus()) {
            passwordEt.setText("");
            passwordEt.clearFocus();
            imm.hideSoftInputFromWindow(passwordEt.getWindowToken(), 0);
        }

        if (codeEt.hasFocus()) {
            codeEt.setText("");
            codeEt.clearFocus();
            imm.hideSoftInputFromWindow(passwordEt.getWindowToken(), 0);
        }
    }

    /**
     * Replaces any earlier callback; the listeners read this field at tap time, so the latest one
     * set is used.
     */
    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }
}
