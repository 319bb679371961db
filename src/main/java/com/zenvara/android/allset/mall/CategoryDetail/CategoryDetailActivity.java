/*
 * Shows one category's goods, whose id and name arrive as intent extras, in two tabbed two-column
 * grids: one sorted by points and one by popularity. The activity acts as the PageSource that
 * PageAdapter asks for each page's title and view. Grids load lazily. onResume loads the visible
 * tab, PageChangeListener loads a tab when it is selected, and PointCallback or PopularityCallback
 * fills the matching list and adapter. Fields are package-private so these helper classes can
 * reach them, and currentRequest lets only one request run at a time across both tabs.
 */
package com.zenvara.android.allset.mall.CategoryDetail;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.NewsDashboard.PageAdapter;
import com.zenvara.android.allset.NewsDashboard.PageSource;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.mall.CategoryDetail.request.GoodListParams;
import com.zenvara.android.allset.mall.CategoryDetail.request.GoodListRequest;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;
import com.zenvara.android.allset.mall.CategoryDetail.view.GoodAdapter;

import java.util.List;

public class CategoryDetailActivity extends Activity implements PageSource {
    private RelativeLayout actionBar;
    private TextView titleView, backView, rightView;
    /**
     * GoodClickListener reads this container's current position to decide which goods list a
     * clicked index belongs to.
     */
    CategoryDetailTabContainer tabContainer;
    private RecyclerView pointList, popularityList;
    /**
     * Both lists stay null until their first successful response, and each response replaces the
     * list outright rather than appending to it.
     */
    List<Good> pointGoods, popularityGoods;
    GoodAdapter pointAdapter, popularityAdapter;
    /**
     * Non-null while a request is pending. Both load methods check it, and both callbacks reset it
     * to null on success and failure alike.
     */
    GoodListRequest currentRequest;
    /**
     * One instance is shared by both grids, which is possible because it computes offsets on each
     * call from the item position alone.
     */
    private RecyclerView.ItemDecoration spacingDecoration =
            new ItemSpacingDecoration(this);
    private OnItemClickListener itemClickListener =
            new GoodClickListener(this);

    // Only one request runs at a time; the callback clears currentRequest.
    final void loadPopularity() {
        if (currentRequest == null) {
            // The callback is bound to the popularity grid, and the "popularity" sort type is sent
            // along with the category id from the intent.
            currentRequest =
                    new GoodListRequest(this, new PopularityCallback(this));
            currentRequest
                    .execute(new GoodListParams(
                            getIntent().getStringExtra("CATEGORY_ID"),
                            "popularity").combineParams());
        }
    }

    /**
     * Mirrors loadPopularity with the "point" sort and PointCallback. A load asked for while a
     * request of either kind is pending is skipped, not queued, so it only happens on a later
     * onResume or page selection.
     */
    final void loadPoints() {
        if (currentRequest == null) {
            currentRequest = new GoodListRequest(this, new PointCallback(this));
            currentRequest
                    .execute(new GoodListParams(
                            getIntent().getStringExtra("CATEGORY_ID"), "point")
                            .combineParams());
        }
    }

    /**
     * Builds the custom action bar: a title font loaded from assets with the category name from
     * the intent, a back icon in an icon font, and a hidden right-hand view.
     */
    private void initActionBar() {
        actionBar =
                (RelativeLayout) findViewById(R.id.custom_actionbar);
        titleView =
                (TextView) findViewById(R.id.custom_actionbar_title_tv);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(),
                "customfonts/titlefont.ttf"));
        titleView.setText(
                getIntent().getStringExtra("CATEGORY_NAME"));
        backView =
                (TextView) findViewById(R.id.leftNavigationTV);
        backView.setTypeface(Typeface.createFromAsset(getAssets(),
                "customfonts/iconfont.ttf"));
        backView.setText(getResources().getString(R.string.back));
        backView.setOnClickListener(new BackClickListener(this));
        rightView = (TextView) findViewById(R.id.rightNavigationTV);
        rightView.setVisibility(View.GONE);
    }

    /**
     * Position 0 gets the title of the points grid, and every other position gets the popularity
     * grid's title; this matches getView.
     */
    @Override
    public String getTitle(int position) {
        return position == 0 ? "积分排序" : "销量排序";
    }

    @Override
    public View getView(int position) {
        return position == 0 ? pointList : popularityList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);
        initActionBar();
        tabContainer =
                (CategoryDetailTabContainer)
                        findViewById(R.id.category_detail_tab_container);
        // The adapter calls back into this activity through PageSource, so setPageSource must run
        // before the adapter is handed to the container.
        PageAdapter adapter = new PageAdapter(this);
        adapter.setPageSource(this);
        tabContainer.setAdapter(adapter);
        tabContainer.setOnPageChangeListener(new PageChangeListener(this));
        // Both grids are built the same way: their own GoodAdapter, the shared click listener, a
        // two-span vertical GridLayoutManager, and the shared spacing decoration. The span count
        // of 2 matches the decoration's even/odd column offsets.
        pointList = new RecyclerView(this);
        pointAdapter = new GoodAdapter(this);
        pointAdapter.setOnItemClickListener(itemClickListener);
        pointList.setAdapter(pointAdapter);
        pointList.setLayoutManager(
                new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL,
                        false));
        pointList.addItemDecoration(spacingDecoration);
        popularityList = new RecyclerView(this);
        popularityAdapter = new GoodAdapter(this);
        popularityAdapter.setOnItemClickListener(itemClickListener);
        popularityList.setAdapter(popularityAdapter);
        popularityList.setLayoutManager(
                new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL,
                        false));
        popularityList.addItemDecoration(spacingDecoration);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the visible tab is loaded, and only while its list is null or empty, so coming back
        // from a good's detail screen does not fetch again. On the first resume the pager is at
        // position 0, so the points grid loads first.
        if (tabContainer.getCurrentPosition() == 0) {
            if (pointGoods == null || pointGoods.size() == 0) {
                loadPoints();
            }
        } else {
            if (popularityGoods == null || popularityGoods.size() == 0) {
                loadPopularity();
            }
        }
    }
}
