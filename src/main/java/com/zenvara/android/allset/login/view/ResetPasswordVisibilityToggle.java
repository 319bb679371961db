/*
 * Switches the reset dialog's password field between masked and readable text each time its eye
 * control is tapped.
 */
package com.zenvara.android.allset.login.view;

import android.text.InputType;
import android.view.View;

class ResetPasswordVisibilityToggle implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetPasswordVisibilityToggle(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the exact masked type is treated as masked; any other type, including the
        // visible-password one, is set back to masked. One tap reveals a masked password, and the
        // next tap hides it.
        if (dialog.passwordEt.getInputType() == (InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            dialog.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Changing the input type can move the cursor, so it is placed after the last
            // character.
            dialog.passwordEt.setSelection(dialog.passwordEt.getText().length());
        } else {
            dialog.passwordEt.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            dialog.passwordEt.setSelection(dialog.passwordEt.getText().length());
        }
    }
}
