package com.zenvara.android.allset.DrawerContainer.model;

/**
 * Plain holder of the user data that DrawerHeaderItem shows; empty values show the guest texts.
 */
public class DrawerProfileItem {

    public String avatarUrl;
    public String score;
    public String nickname;


    public DrawerProfileItem(String avatarUrl, String score, String nickname) {
        this.avatarUrl = avatarUrl;
        this.score = score;
        this.nickname = nickname;
    }
}
