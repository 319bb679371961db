/*
 * Opens the category detail screen for a tapped category row, passing that category's id and name
 * as extras.
 */
package com.zenvara.android.allset.mall.category;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.mall.CategoryDetail.CategoryDetailActivity;

class CategoryClickListener implements OnItemClickListener {
    final CategoryPage page;

    CategoryClickListener(CategoryPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes page.categories, which is the list the adapter shows. The divider
        // row takes no click listener, so the position stays below the list's size.
        Intent intent = new Intent(page.activity, CategoryDetailActivity.class);
        intent.putExtra("CATEGORY_ID", page.categories.get(position).id);
        intent.putExtra("CATEGORY_NAME", page.categories.get(position).name);
        page.activity.startActivity(intent);
    }
}
