/*
 * Carries one drawer entry's icon and title as public fields assigned by the constructor.
 */
package com.zenvara.android.allset.DrawerContainer.model;

import android.graphics.drawable.Drawable;

public class DrawerItemModel {

    public Drawable icon;
    public String title;


    public DrawerItemModel(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }
}
