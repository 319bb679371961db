/*
 * Switches the login password field between masked and plain text each time the eye control is
 * tapped.
 */
package com.zenvara.android.allset.login.view;

import android.text.InputType;
import android.view.View;

class PasswordVisibilityToggle implements View.OnClickListener {

    final LoginInputView inputView;

    PasswordVisibilityToggle(LoginInputView inputView) {
        this.inputView = inputView;
    }

    @Override
    public void onClick(View v) {
        // Only the exact masked type counts as masked. Any other input type, including the
        // visible-password one, falls to the else branch and becomes masked. A first tap on a
        // masked field reveals it, and a second tap masks it again.
        if (inputView.passwordEt.getInputType() == (InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            inputView.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is put back after the last
            // character.
            inputView.passwordEt.setSelection(inputView.passwordEt.getText().length());
        } else {
            inputView.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            inputView.passwordEt.setSelection(inputView.passwordEt.getText().length());
        }
    }
}
