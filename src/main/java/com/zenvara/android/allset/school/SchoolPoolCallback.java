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
    public void callback(int responseCode, String reasonPhrase, String resultString,
                         Object baseModel) {

        // regionTask is cleared first, so the next loadRegionSchools call can start a request,
        // even after a failure.
        owner.regionTask = null;

        if(StringUtils.isEmpty(reasonPhrase)) {
            reasonPhrase = "加载失败，请检查网络连接";
        }
        // Here super.callback gets the substituted message when reasonPhrase was blank, because
        // the replacement happens first.
        super.callback(responseCode, reasonPhrase, resultString, baseModel);
        if(responseCode == 0 && baseModel instanceof CommonListResponse) {
            CommonListResponse<School> res = (CommonListResponse<School>) baseModel;
            // The list is replaced, so the adapter only ever shows the most recently loaded
            // region.
            owner.regionSchools = res.getData();
            owner.regionAdapter.setItems(owner.regionSchools);
            owner.regionAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(AppContext.getContext(), reasonPhrase, Toast.LENGTH_SHORT).show();
        }

    }

}
