/*
 * Holds the three string fields read from a task-save response body, on top of the common response
 * model.
 */
package com.zenvara.android.allset.TaskDetail.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class SaveTaskResult extends LetvHttpBaseModel {
    public String auditStatus;
    public String d_id;
    public String point;
}
