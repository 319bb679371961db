/*
 * Outcomes reported to a LoginCallback by login and profile loads.
 */
package com.zenvara.android.allset.login.account;

public enum LoginStatus {
    SUCCESS, WRONG_PASSWORD, TIME_OUT, UNKNOW
}
