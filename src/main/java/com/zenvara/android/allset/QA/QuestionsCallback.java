/*
 * Receives the Q&A list response after LoginCallback has done its own handling. It clears the
 * fragment's loadTask so that later loads can run. On code 0 it stores the list and refreshes the
 * adapter; otherwise it shows the error in a toast.
 */
package com.zenvara.android.allset.QA;

import android.widget.Toast;

import com.zenvara.android.allset.QA.model.QAModel;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

import java.util.List;

class QuestionsCallback extends LoginCallback {
    final QAFragment fragment;
    QuestionsCallback(QAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(int code, String msg, String errorCode, Object data) {
        super.callback(code, msg, errorCode, data);
        if(StringUtils.isEmpty(errorCode)) {
            // Missing error text is replaced by a generic network-failure message, so the toast is
            // never blank.
            errorCode = "加载失败，请检查网络连接";
        }
        this.fragment.loadTask = null;

        if(code == 0) {
            CommonListResponse response = (CommonListResponse) data;
            this.fragment.questions = (List<QAModel>) response.getData();
            this.fragment.adapter.setItems(this.fragment.questions);
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.fragment.activity, errorCode, Toast.LENGTH_SHORT).show();
        }
    }
}
