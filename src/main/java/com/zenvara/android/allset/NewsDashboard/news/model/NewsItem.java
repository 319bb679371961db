/*
 * Plain data holder for one news entry from an HTTP response; every field, score and createTime
 * included, is kept as a string.
 */
package com.zenvara.android.allset.NewsDashboard.news.model;

import com.letv.mobile.http.model.LetvHttpBaseModel;

public class NewsItem extends LetvHttpBaseModel {
    public String id;
    public String type;
    public String title;
    public String abstracts;
    public String imgUrl;
    public String directType;
    public String url;
    public String score;
    public String createBy;
    public String createTime;
}
