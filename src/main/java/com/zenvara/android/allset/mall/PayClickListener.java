/*
 * Starts PayActivity from the mall page's activity when the pay button is tapped.
 */
package com.zenvara.android.allset.mall;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.mall.pay.PayActivity;

class PayClickListener implements View.OnClickListener {

    final MallPage mallPage;

    PayClickListener(MallPage mallPage) {
        this.mallPage = mallPage;
    }

    @Override
    public void onClick(View v) {
        Intent payIntent = new Intent(mallPage.activity, PayActivity.class);
        mallPage.activity.startActivity(payIntent);
    }
}
