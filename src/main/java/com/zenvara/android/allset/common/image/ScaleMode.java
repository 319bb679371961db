/*
 * Chooses whether a resize crops the source to fill the target or fits it whole.
 */
package com.zenvara.android.allset.common.image;

public enum ScaleMode {
    CROP,
    FIT
}
