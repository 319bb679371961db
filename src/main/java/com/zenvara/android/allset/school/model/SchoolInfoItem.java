/*
 * One label and value pair, shown as a detail row by SchoolDetailItemView.
 */
package com.zenvara.android.allset.school.model;

public class SchoolInfoItem {

    public String mName;

    public String mValue;

}
