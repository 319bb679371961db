/*
 * Serializable data holder for one task, parsed from JSON by TaskListRequest and shown by
 * TaskItemView and TaskListAdapter. Flags such as isNeed, isComplete and isDelete are string codes
 * that the view code tests against "1". The my list holds SubTask entries, and each of those can
 * point back to a Task.
 */
package com.zenvara.android.allset.NewsDashboard.dashboard.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.io.Serializable;
import java.util.List;

public class Task extends LetvHttpBaseModel implements Serializable {

  public static final String TYPE_SCORE = "score";
  public static final String TYPE_IMAGE = "image";
  public static final String TYPE_TITLE = "title";
  public static final String TYPE_DATE = "date";
  public static final String TYPE_TEXT = "text";

  public static final String T_ID_SELECT_SCHOOL = "1";

  public String t_id;
  public String name;
  public String imageUrl;
  public String detailDescription;
  public String description;
  public String point;
  public String isNeed;
  public String contentType;
  public List<String> andPriorTask;
  public List<String> orPriorTask;
  public String detailUrl;
  public String isComplete;
  public String isDelete;
  public String isMulti;
  public int ratio;
  public String totalScore;
  public String needAudit;
  /**
   * Each SubTask in this list has its own task field, so a Task and its entries can refer to each
   * other.
   */
  public List<SubTask> my;
  public int hasEdited;
  public int base;
  public boolean hasNewTask;
  public String count;

}
