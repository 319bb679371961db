/*
 * Outcomes of a profile save, passed to an UpdateCallback.
 */
package com.zenvara.android.allset.login.account;

public enum  UpdateStatus {
    SUCCESS, FAIL
}
