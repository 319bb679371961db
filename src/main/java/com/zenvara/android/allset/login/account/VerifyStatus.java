/*
 * Outcomes for a VerifyCallback; the shown callbacks send only SUCCESS.
 */
package com.zenvara.android.allset.login.account;

public enum VerifyStatus {
    SUCCESS,ILLEGAL_PASSWORD,WRONG_CODE,TIME_OUT
}
