/*
 * Refreshes the mall page's cart badge each time the observed cart manager notifies its observers.
 */
package com.zenvara.android.allset.mall;

import java.util.Observable;
import java.util.Observer;

class CartBadgeObserver implements Observer {

    final MallPage mallPage;

    CartBadgeObserver(MallPage mallPage) {
        this.mallPage = mallPage;
    }

    @Override
    public void update(Observable observable, Object data) {
        mallPage.refreshBadge();
    }
}
