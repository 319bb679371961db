/*
 * Serializable data holder for one entry under a Task, holding its content fields, an audit status
 * held as a string code, and a Task reference of its own.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.io.Serializable;

public class SubTask extends LetvHttpBaseModel implements Serializable {

    /**
     * auditStatus is a String, so these status codes are strings too.
     */
    public static final String AUDIT_STATUS_ING = "0";
    public static final String AUDIT_STATUS_PASS = "1";
    public static final String AUDIT_STATUS_NO_PASS = "2";


    public String text;
    public String d_id;
    public String score;
    public String auditStatus;
    public String createTime;
    public int number;
    public String title;
    public String date;
    public String image;
    public Task task;
}
