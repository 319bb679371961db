/*
 * Receives the school detail response for SchoolDetailActivity and either fills the screen or
 * shows a toast.
 */
package com.zenvara.android.allset.school;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonResponse;

class SchoolDetailCallback extends LoginCallback {

    final SchoolDetailActivity activity;

    SchoolDetailCallback(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int code, String msg, String errorCode,
                         Object data) {
        // The base LoginCallback handling runs first, with the original msg, before the
        // substitution below.
        super.callback(code, msg, errorCode, data);

        // A blank msg is replaced with a generic network-failure message for the toast.
        if(StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        // Success needs both code 0 and a CommonResponse payload; anything else falls to the
        // toast. On success school is set before infoItems because buildInfoItems reads school.
        if(code == 0 && data instanceof CommonResponse) {
            CommonResponse<SchoolDetail> res = (CommonResponse<SchoolDetail>) data;
            activity.school = res.getData();
            activity.infoItems = activity.buildInfoItems();
            activity.adapter.setItems(activity.infoItems);
            activity.adapter.setDetail(activity.school);
            activity.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }

    }

}
