/*
 * Posted after a first text answer is saved, and animates points at the clicked list position,
 * reached through the callback and save listener chain.
 */
package com.zenvara.android.allset.profile;

class ScrollToItemRunnable implements Runnable {
    final EditItemUpdateCallback parent;

    ScrollToItemRunnable(EditItemUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.listener.page.adapter.animatePoints(parent.parent.position);
    }
}
