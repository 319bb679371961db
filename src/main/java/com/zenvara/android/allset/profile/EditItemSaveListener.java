/*
 * Confirms a free-text answer dialog. If ProfilePage.isAnswerValid accepts the text, the answer is
 * written into the page's user info under the item key and the profile is saved with an
 * EditItemUpdateCallback. Otherwise a toast asks for an answer and the dialog stays open.
 */
package com.zenvara.android.allset.profile;

import android.widget.Toast;

import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.profile.items.ProfileItem;
import com.zenvara.android.allset.profile.items.TextAnswerCallback;
import com.zenvara.android.allset.profile.items.TextAnswerDialog;

class EditItemSaveListener implements TextAnswerCallback {
    final TextAnswerDialog dialog;
    final ProfileItem item;
    final int position;
    final ProfileItemClickListener listener;

    EditItemSaveListener(ProfileItemClickListener listener, TextAnswerDialog dialog, ProfileItem item, int position) {
        this.listener = listener;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // Rejects empty text. For the age and gpa keys, it also rejects text that does not parse
        // as a float or that parses to zero.
        if(listener.page.isAnswerValid(dialog)){
            listener.page.userInfo.setField(dialog.getItem().getKey(), dialog.getAnswer());
            SessionManager.saveProfile(listener.page.userInfo, new EditItemUpdateCallback(this));

        }else {
            final Toast toast=Toast.makeText(listener.page.activity, "请您填写答案～", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
