/*
 * Single-method contract that maps one int index to another.
 */
package com.zenvara.android.allset.common.view;

public interface IndexMapper {
    int mapIndex(int index);
}
