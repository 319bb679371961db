/*
 * Receives requests to send a verification code to a phone and to submit phone, password and code.
 */
package com.zenvara.android.allset.login.view;

public interface InputCallback {

    void onSendCode(String telphone);

    void onRegister(String phone, String password, String code);
}
