/*
 * Routes taps on the profile list by adapter position. Position 0 opens the image selector for one
 * picture, with the camera allowed, and its result returns to ProfilePage.onActivityResult under
 * the ProfileRequestChoosePicture code. The position one past the last item does nothing. Any
 * other position maps to item position-1 and opens an option dialog if the item has options,
 * otherwise a text dialog, each with a save listener that holds this listener, the dialog, the
 * item and the raw position.
 */
package com.zenvara.android.allset.profile;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.DrawerContainer.item.DrawerAction;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.profile.items.OptionAnswerDialog;
import com.zenvara.android.allset.profile.items.ProfileItem;
import com.zenvara.android.allset.profile.items.TextAnswerDialog;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

class ProfileItemClickListener implements OnItemClickListener {
    final ProfilePage page;
    ProfileItemClickListener(ProfilePage page) {
        this.page = page;
    }
    @Override
    public void onItemClick(View itemView, final int position) {
        // Positions are offset by one from item indexes: 0 comes before the first item and
        // size()+1 comes after the last.
        if(position == 0){
            Intent intent = new Intent(page.activity, MultiImageSelectorActivity.class);
            // 是否显示调用相机拍照
            intent.putExtra("show_camera", true);
            // 最大可选择图片数量
            intent.putExtra("max_select_count", 1);
            // 选择模式
            intent.putExtra("select_count_mode", 0);
            page.activity.startActivityForResult(intent, DrawerAction.ProfileRequestChoosePicture.getCode());

        }else if(position == page.adapter.getItems().size()+1){

        }else{
            // For example, position 3 reads item index 2, which is horoscope in loadProfileItems
            // order. The unshifted position goes to the save listener and is later used for
            // animatePoints.
            final ProfileItem pi = page.adapter.getItems().get(position-1);
            // A null option list and an empty one both fall through to the text dialog.
            if(null != pi.getOptions() && 0 != pi.getOptions().size()){
                final OptionAnswerDialog dialog = new OptionAnswerDialog(page.activity);
                dialog.showItem(pi);
                dialog.setCallback(new ChoiceItemSaveListener(this, dialog, pi, position));
                dialog.show();
            }else{
                final TextAnswerDialog dialog = new TextAnswerDialog(page.activity);
                dialog.showItem(pi);
                dialog.setCallback(new EditItemSaveListener(this, dialog, pi, position));
                dialog.show();
            }
        }
    }
}
