/*
 * Receives the account and password entered when the user asks to log in.
 */
package com.zenvara.android.allset.login.view;

public interface LoginCallback {

    void onLogin(String account, String password);
}
