/*
 * Lists two drawer actions, each paired with a fixed integer code, 1 and 2.
 */
package com.zenvara.android.allset.DrawerContainer.item;

public enum DrawerAction {
    ProfileRequestChoosePicture(1),
    UpdateTaskDetail(2);

    private int code;

    DrawerAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
