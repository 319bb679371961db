/*
 * Confirms an option-choice answer dialog. When an option is selected, it writes that option's
 * text into the page's editable user info under the item's key. It then saves the profile with a
 * ChoiceItemUpdateCallback, which reads back this listener's dialog, item and position. With
 * nothing selected it only shows a toast, and the dialog stays open.
 */
package com.zenvara.android.allset.profile;

import android.widget.Toast;

import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.profile.items.OptionAnswerCallback;
import com.zenvara.android.allset.profile.items.OptionAnswerDialog;
import com.zenvara.android.allset.profile.items.ProfileItem;

class ChoiceItemSaveListener implements OptionAnswerCallback {
    final OptionAnswerDialog dialog;
    final ProfileItem item;
    final int position;
    final ProfileItemClickListener listener;

    ChoiceItemSaveListener(ProfileItemClickListener listener, OptionAnswerDialog dialog, ProfileItem item, int position) {
        this.listener = listener;
        this.dialog = dialog;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        int selectedIdx =  dialog.getSelectedIndex();
        // A value of -1 means no option is picked. Otherwise the index looks up the option in the
        // clicked item's list, so the stored value is the option text, not its index.
        if(selectedIdx != -1){
            listener.page.userInfo.setField(dialog.getItem().getKey(), item.getOptions().get(dialog.getSelectedIndex()));
            SessionManager.saveProfile(listener.page.userInfo, new ChoiceItemUpdateCallback(this));
        }else {
            final Toast toast=Toast.makeText(listener.page.activity, "请您选择答案～", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
