/*
 * Shows the category list as a page: createView builds the RecyclerView and its adapter once, and
 * each onResume asks the server for categories. The reply lands in CategoryListCallback, which
 * fills categories and the adapter. Taps go through CategoryClickListener. Both the callback and
 * the listener reach back into this page's package-private fields.
 */
package com.zenvara.android.allset.mall.category;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.request.RequestParams;
import com.zenvara.android.allset.mall.category.model.Category;
import com.zenvara.android.allset.mall.category.request.CategoryRequest;
import com.zenvara.android.allset.mall.category.view.CategoryAdapter;
import com.letv.commonplayer.core.tools.AppContext;

import java.util.List;

public class CategoryPage extends BasePage {

    CategoryAdapter adapter;
    private RecyclerView recyclerView;
    private RelativeLayout rootView;
    Activity activity;
    /**
     * Non-null while a load is in flight; CategoryListCallback resets it to null when the reply
     * arrives.
     */
    CategoryRequest request;
    List<Category> categories;

    public CategoryPage(Activity activity) {
        super();
        this.activity = activity;
    }

    private void loadCategories() {
        // Guards against sending a second request while one is still pending.
        if (request == null) {
            request = new CategoryRequest(AppContext.getContext(), new CategoryListCallback(this));
            request.execute(new RequestParams().combineParams());
        }
    }


    @Override
    public View createView() {
        // The view tree is built on the first call and reused on later calls.
        if (recyclerView == null) {
            rootView = (RelativeLayout) ScreenUtils.inflateLayout(AppContext.getContext(), R.layout.category_layout, null);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.category_rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new CategoryAdapter(AppContext.getContext());
            adapter.setOnItemClickListener(new CategoryClickListener(this));
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list refreshes each time the page comes back.
        loadCategories();
    }

    @Override
    public String getTitle() {
        return "Category";
    }
}
