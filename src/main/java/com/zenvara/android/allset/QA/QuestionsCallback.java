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
    public void callback(int what, String type, String msg, Object object) {
        super.callback(what, type, msg, object);
        if(StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }
        // Cleared on every result so a later loadQuestions call can start a new request.
        this.fragment.loadTask = null;

        // Only success replaces the list. On failure the previous questions and adapter contents
        // stay as they were.
        if(what == 0) {
            CommonListResponse response = (CommonListResponse) object;
            this.fragment.questions = (List<QAModel>) response.getData();
            this.fragment.adapter.setItems(this.fragment.questions);
            this.fragment.adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this.fragment.activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
