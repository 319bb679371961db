package com.zenvara.android.allset.achievement.model;

import android.graphics.drawable.Drawable;

/**
 * 
 * ClassName: AchievementInfo <br/>
 * Description: Achievement就是勋章<br/>
 *
 */
public class AchievementInfo {
    
    /**
     * 
     * Description: Achievement ID<br/>
     */
    public String id;
    
    /**
     * 
     * Description: 对应的图片<br/>
     */
    public Drawable icon;
    
    /**
     * 
     * Description: 描述<br/>
     */
    public String description;
    
    /**
     * 
     * Description: 中文名<br/>
     */
    public String chineseName;
    
    /**
     * 
     * Description: 英文名<br/>
     */
    public String englishName;
    
    /**
     * 
     * Description: 是否已经解锁<br/>
     */
    public boolean unlocked;

}
