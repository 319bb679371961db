/*
 * Opens the detail screen for a tapped good, passing its id as the "good_id" extra.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.mall.GoodDetail.GoodDetailActivity;

class GoodClickListener implements OnItemClickListener {
    final CategoryDetailActivity activity;

    GoodClickListener(CategoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(activity, GoodDetailActivity.class);
        // The list is chosen by the current tab: position 1 reads popularityGoods and any other
        // position reads pointGoods. The item index is then looked up in that list, so the index
        // must come from the visible grid.
        intent.putExtra("good_id", activity.tabContainer.getCurrentPosition() ==
                1 ? activity.popularityGoods.get(position).id :
                activity.pointGoods.get(position).id);
        activity.startActivity(intent);
    }
}
