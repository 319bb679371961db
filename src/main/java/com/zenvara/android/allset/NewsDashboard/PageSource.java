package com.zenvara.android.allset.NewsDashboard;

import android.view.View;

/**
 * View source of page.
 */
public interface PageSource {

    /**
     * Index 0 and index 1 correspond to PageAdapter's two pages.
     */
    View getView(int index);

    String getTitle(int index);
}
