/*
 * Handles the full school list response behind the name-sorted tab: it sorts the list, regroups it
 * by initial and refreshes the list view.
 */
package com.zenvara.android.allset.school;

import android.widget.Toast;

import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.school.model.School;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.mobile.http.bean.CommonListResponse;

import java.util.Collections;

class SchoolListCallback extends LoginCallback {

    final SchoolPoolView owner;

    SchoolListCallback(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public void callback(int code, String msg, String errorCode,
                         Object data) {
        super.callback(code, msg, errorCode, data);

        // Dismissing the dialog and clearing nameTask happen before any result check, so both
        // success and failure end the busy state and let loadAllSchools start a new request.
        owner.progressDialog.dismiss();
        owner.nameTask = null;

        if(StringUtils.isEmpty(msg)) {
            msg = "加载失败，请检查网络连接";
        }

        if(code == 0 && data instanceof CommonListResponse) {
            CommonListResponse<School> res = (CommonListResponse<School>) data;
            owner.sortedSchools = res.getData();
            // The list is sorted in place before grouping, so schools inside each group keep
            // School's natural order and AssortLetterListener can scroll by positions in
            // sortedSchools.
            Collections.sort(owner.sortedSchools);
            owner.alphabetGroups.clear();
            for(School school : owner.sortedSchools) {
                owner.alphabetGroups.add(school);
            }
            // Group keys are then ordered with the pinyin comparator, separately from the school
            // order.
            owner.alphabetGroups.sortKeys(owner.keyComparator);

            owner.sortAdapter.setItems(owner.sortedSchools);
            owner.sortAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
        }

    }

}
