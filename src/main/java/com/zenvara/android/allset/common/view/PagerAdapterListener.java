/*
 * Notified with the old and new adapter when a pager's adapter changes.
 */
package com.zenvara.android.allset.common.view;

import android.support.v4.view.PagerAdapter;

interface PagerAdapterListener {
    void onAdapterChanged(PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
