/*
 * Builds a login form inside this FrameLayout: account and password fields, a password-visibility
 * toggle, a forgot-password link and a login button. Each constructor inflates the same layout.
 * Each control gets a small listener class that reads this view's package-private fields and
 * forwards trimmed text to the callback the host set. The forgot-password listener creates a
 * ResetPasswordDialog wired to resetCallback, and dismissDialog closes the most recent one.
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

public class LoginInputView extends FrameLayout {

    private TextView eyeView;
    private TextView forgotPasswordView;
    private TextView loginView;

    /**
     * Package-private so the listener classes in this package can read the fields and callbacks
     * directly.
     */
    EditText accountEt;
    EditText passwordEt;
    /**
     * Must be set through setLoginCallback before the login button is tapped, because
     * LoginClickListener calls it without a null check.
     */
    LoginCallback loginCallback;
    /**
     * Null until the first forgot-password tap; each tap replaces it with a new dialog.
     */
    ResetPasswordDialog resetDialog;
    /**
     * Copied into each dialog when it is created, so changing it later does not affect a dialog
     * already showing.
     */
    InputCallback resetCallback;

    public LoginInputView(Context context) {
        super(context);

        initViews();
    }

    public LoginInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    public LoginInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    /**
     * Called from every constructor, so the form is complete whether the view comes from code or
     * from XML attributes.
     */
    private void initViews() {
        ScreenUtils.inflateLayout(getContext(), R.layout.login_input_view, this);

        accountEt = (EditText)findViewById(R.id.tel_et);
        passwordEt = (EditText)findViewById(R.id.password_et);
        eyeView = (TextView) findViewById(R.id.eye_tv);
        eyeView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "customfonts/iconfont.ttf"));
        eyeView.setOnClickListener(new PasswordVisibilityToggle(this));
        forgotPasswordView = (TextView) findViewById(R.id.forgot_password_tv);
        forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(this));
        loginView = (TextView)findViewById(R.id.login_tv);
        loginView.setOnClickListener(new LoginClickListener(this));
    }

    /**
     * Only a field that currently holds focus is emptied and loses the keyboard; an unfocused
     * field keeps its text. For example, with focus in the password field, the account text stays
     * and the password is cleared.
     */
    public void clearInputs() {
        InputMethodManager imm = (InputMethodManager) AppContext.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (accountEt.hasFocus()) {
            accountEt.setText("");
            accountEt.clearFocus();
            imm.hideSoftInputFromWindow(accountEt.getWindowToken(), 0);
        }

        if (passwordEt.hasFocus()) {
            passwordEt.setText("");
            passwordEt.clearFocus();
            imm.hideSoftInputFromWindow(passwordEt.getWindowToken(), 0);
        }
    }

    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setResetCallback(InputCallback inputCallback) {
        this.resetCallback = inputCallback;
    }

    /**
     * Does nothing before the first forgot-password tap, because no dialog exists yet.
     */
    public void dismissDialog() {
        if (resetDialog != null) {
            resetDialog.dismiss();
        }
    }
}
