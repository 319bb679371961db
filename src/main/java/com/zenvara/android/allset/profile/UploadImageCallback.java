/*
 * Receives the avatar upload result after the base LoginCallback handling. It deletes the local
 * avatar file on every result. On success it stores the returned URL in the page's user info and
 * saves the profile with IconUpdateCallback, which then owns dismissing the progress dialog. On
 * failure it dismisses the dialog and shows the message.
 */
package com.zenvara.android.allset.profile;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.profile.http.model.UploadImageResult;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

import java.io.File;

class UploadImageCallback extends LoginCallback {
    final ProfilePage page;
    final String avatarPath;

    UploadImageCallback(ProfilePage page, String avatarPath) {
        this.page = page;
        this.avatarPath = avatarPath;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        // An empty message falls back to a network-error text, which only the failure toast uses.
        if (StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }

        final File deleteFile = new File(avatarPath + "/avatar.jpg");
        deleteFile.delete();

        // Success needs code 0 and non-null data. The data is the CommonResponse parsed as
        // UploadImageTypeReference describes, so its payload is an UploadImageResult.
        if (code == 0 && data != null) {
            final CommonResponse resp = (CommonResponse) data;
            UploadImageResult res = (UploadImageResult) resp.getData();
            page.userInfo.iconUrl = res.url;
            SessionManager.saveProfile(page.userInfo, new IconUpdateCallback(this));

        } else {
            page.uploadDialog.dismiss();
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
