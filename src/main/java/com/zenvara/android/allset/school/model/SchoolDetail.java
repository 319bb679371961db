/*
 * Flat holder for the school detail response, filled by fastjson through
 * SchoolDetailTypeReference; every field is a String, including scores, ratios and fees, and
 * SchoolDetailHeader displays campusUrl, iconUrl, nameCh, nameEn, website and description from it.
 */
package com.zenvara.android.allset.school.model;

public class SchoolDetail {

    public String TOEFL;
    public String IELTS;
    public String GPA;
    public String satRead;
    public String satWrite;
    public String satMath;
    public String act;
    public String scholarshipProbability;
    public String fee;
    public String applyFee;
    public String admitRatio;
    public String environment;
    public String chineseLike;
    public String totalFee;
    public String graduateRatio;
    public String studentsCount;
    public String genderRatio;
    public String location;
    public String description;
    public String schoolType;
    public String iconUrl;
    public String rank;
    public String nameEn;
    public String nameCh;
    public String website;
    public String campusUrl;

}
