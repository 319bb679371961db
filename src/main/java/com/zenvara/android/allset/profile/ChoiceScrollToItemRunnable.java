/*
 * Runs on the main handler after a first choice answer is saved, and animates points at the
 * clicked list position, reached through the callback and save listener chain.
 */
package com.zenvara.android.allset.profile;

class ChoiceScrollToItemRunnable implements Runnable {
    final ChoiceItemUpdateCallback parent;

    ChoiceScrollToItemRunnable(ChoiceItemUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.listener.page.adapter.animatePoints(parent.parent.position);
    }
}
