/*
 * Profile of one user as sent and received by the account requests, with every field public and
 * nearly all of them strings. It is serializable, and the session keeps it in preferences.
 */
package com.zenvara.android.allset.login.model;

import android.util.Log;

import com.letv.mobile.http.model.LetvHttpBaseModel;

import java.io.Serializable;
import java.util.List;

public class UserInfo extends LetvHttpBaseModel implements Serializable {


    public String userid;
    public String email;
    public String school;
    public String schoolCity;
    public String gender;
    public String horoscope;
    public String province;
    public List<String> achievement_id;
    public String age;
    public String score;
    public String grade;
    public String interest;
    public String description;
    public String token;
    public String inviterCode;
    public String inviteeCode;
    public String iconUrl;
    public String mobile;
    public String applyType;
    public String applyMajor;
    public String name;
    public String isDiy;
    public String gpa;
    public String degree;
    public String chineseJiCiYuan;

    /**
     * A linear scan of achievement_id; a null list counts as no achievements.
     */
    public boolean hasAchieved(String id){
        if(achievement_id == null)
            return false;
        for(final String aid: achievement_id){
            if(aid.equals(id)){
                return true;
            }
        }
        return false;
    }



    public void setField (String field, Object value) {

        try {
            // Sets a declared field by name through reflection; an unknown name or a value of the
            // wrong type is logged and the object is left unchanged.
            this.getClass().getDeclaredField(field).set(this,value);
        } catch (Exception e) {
            Log.e("UserInfo",e.getMessage());
        }
    }




}
