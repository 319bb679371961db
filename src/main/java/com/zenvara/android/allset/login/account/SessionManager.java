/*
 * Holds the signed-in user and token in one static instance, loaded from shared preferences when
 * the class initializes. Each request method stores the caller's callback in the static
 * pendingCallback and then starts an HTTP request. That request's reply callback updates the
 * session and notifies whatever pendingCallback holds at that moment, so a second call made before
 * the first reply arrives takes over that notification. Setters and logout write each change
 * straight back to preferences under the keys initialize reads.
 */
package com.zenvara.android.allset.login.account;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.common.request.RequestParams;
import com.zenvara.android.allset.login.request.LoginRequest;
import com.zenvara.android.allset.login.request.PasswordLoginParams;
import com.zenvara.android.allset.login.request.RegisterParams;
import com.zenvara.android.allset.login.request.RegisterRequest;
import com.zenvara.android.allset.login.request.ResetPasswordRequest;
import com.zenvara.android.allset.login.request.SaveUserRequest;
import com.zenvara.android.allset.login.request.UserInfoParams;
import com.zenvara.android.allset.login.request.UserInfoRequest;
import com.zenvara.android.allset.login.model.UserInfo;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;

public class SessionManager {
    UserInfo userInfo;
    /**
     * Empty after logout; isLoggedIn tests only this, not userInfo.
     */
    private String token;
    // callback of the request in flight; its interface depends on the request
    static Object pendingCallback;
    /**
     * Created by the static initializer, so it exists before any static method runs.
     */
    static SessionManager instance;

    static {
        initialize();
    }

    public static UserInfo getUserInfo() {
        return instance.userInfo;
    }

    public static void loadProfile(LoginCallback callback){
        pendingCallback = callback;
        new UserInfoRequest(AppContext.getContext(), new ProfileLoadCallback()).execute(new RequestParams().combineParams());
    }
    public static void setUserInfo(UserInfo userInfo){
        instance.userInfo = userInfo;
        SharedPreferenceUtils.put("Allset_UserInfo",instance.userInfo);
    }
    public static void saveProfile(UserInfo info,UpdateCallback callback){
        pendingCallback = callback;
        // A null argument saves the current session user instead.
        if(info==null)
            info = instance.userInfo;
        SaveUserRequest request = new SaveUserRequest(AppContext.getContext(),new SaveProfileCallback(info));
        // The profile is sent as one JSON string; the session copy changes only in
        // SaveProfileCallback after success.
        request.execute(new UserInfoParams(JSON.toJSONString(info)).combineParams());


    }
    public static void setToken(String token){
        instance.token = token;

        SharedPreferenceUtils.put("Allset_token",instance.token);
    }
    public static void login(String accountName, String password, LoginCallback callback) {
        pendingCallback = callback;
        LoginRequest request = new LoginRequest(AppContext.getContext(), new PasswordLoginCallback());
        request.execute(new PasswordLoginParams(accountName, password).combineParams());
    }
    public static void bindMobile(String mobile,String password, String code,
                                  VerifyCallback callback) {
        pendingCallback = callback;
        // The callback keeps the number so it can be stored even if the reply has no user.
        RegisterRequest request = new RegisterRequest(AppContext.getContext(), new BindMobileCallback(mobile));
        request.execute(new RegisterParams(mobile, password, code).combineParams());
    }

    public static void setIconUrl(String url){
        instance.userInfo.iconUrl = url;
        SharedPreferenceUtils.put("Allset_UserInfo",instance.userInfo);
    }
    public static void changeMobile(String mobile,String password, String code,
                                    VerifyCallback callback) {

        pendingCallback = callback;
        ResetPasswordRequest request = new ResetPasswordRequest(AppContext.getContext(), new ChangeMobileCallback(mobile));
        request.execute(new RegisterParams(mobile, password, code).combineParams());
    }

    public static boolean isLoggedIn() {

        // Any token StringUtils.isEmpty rejects, such as the "" set by logout, means logged out.
        return !StringUtils.isEmpty(instance.token);
    }
    public static  boolean hasApplyType(){
       return !StringUtils.isEmpty(instance.userInfo.applyType);
    }
    public static String getToken() {
        return instance.token;
    }
    public static void logout(){
        // A blank UserInfo replaces the user rather than null, so later reads of its fields find
        // an object.
        instance.userInfo = new UserInfo();
        SharedPreferenceUtils.put("Allset_UserInfo",instance.userInfo);
        instance.token = "";
        SharedPreferenceUtils.put("Allset_token","");
        // Replaces the userid_ alias set at login with an empty one.
        JPushInterface.setAliasAndTags(AppContext.getContext(), "", null, new LogoutAliasCallback());
        AllsetApplication.getInstance().setActive(true);

    }
 private static void initialize() {
     instance = new SessionManager();
     // Reads back what setUserInfo, setToken and logout store under these keys.
     instance.userInfo = SharedPreferenceUtils.get("Allset_UserInfo", new UserInfo());

     instance.token = SharedPreferenceUtils.get("Allset_token", "");

 }
}
