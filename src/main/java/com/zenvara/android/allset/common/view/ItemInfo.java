/*
 * Plain record of one pager item's object, position, offset and size factor.
 */
package com.zenvara.android.allset.common.view;

class ItemInfo {
    Object item;
    int position;
    boolean scrolling;
    float offset;
    float heightFactor;
}
