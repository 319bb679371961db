/*
 * Handles the region school list response, replacing the region list on success and showing a
 * toast otherwise.
 */
package com.zenvara.android.allset.school;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.school.model.School;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

class SchoolPoolCallback extends LoginCallback {

    final SchoolPoolView owner;

    SchoolPoolCallback(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int code, String msg, String errorCode,
                         Object data) {

        // Cleared first, before any result check, so loadRegionSchools can issue the next request
        // whatever the outcome.
        owner.regionTask = null;

        if(StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        // Here super.callback gets the substituted message when msg was blank, because
        // the replacement happens first.
        super.callback(code, msg, errorCode, data);
        if(code == 0 && data instanceof CommonListResponse) {
            CommonListResponse<School> res = (CommonListResponse<School>) data;
            // The region list is replaced as a whole; a later region choice overwrites it rather
            // than merging.
            owner.regionSchools = res.getData();
            owner.regionAdapter.setItems(owner.regionSchools);
            owner.regionAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

}
