package com.zenvara.android.allset.mall.GoodDetail.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the header's listener the new quantity after every edit of the count field, so the total
 * follows it.
 */
class NumberTextWatcher implements TextWatcher {

    final GoodDetailHeaderView headerView;

    NumberTextWatcher(GoodDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        headerView.listener.onCountChanged(headerView.getBuyCount());
    }
}
