/*
 * Callback that receives the index of a newly selected tab.
 */
package com.zenvara.android.allset.NewsDashboard;

public interface TabListener {

    void onTabSelected(int index);

}
