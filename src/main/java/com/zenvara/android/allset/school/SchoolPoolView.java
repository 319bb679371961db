/*
 * Builds the school pool page, a two-tab pager. The first tab lists the schools of one region, and
 * the second lists all schools grouped and indexed by pinyin initial. The constructor inflates the
 * layout and wires listener classes from this package that reach back into this object's
 * package-visible fields. Data arrives through two independent SchoolListTask requests, region and
 * full list, each guarded by its own task field so that one of each runs at a time; the matching
 * callbacks clear that field and fill the lists. onResume and page selection decide which list to
 * load.
 */
package com.zenvara.android.allset.school;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.NewsDashboard.PageAdapter;
import com.zenvara.android.allset.NewsDashboard.PageSource;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.index.GroupedIndex;
import com.zenvara.android.allset.common.index.PinyinComparator;
import com.zenvara.android.allset.common.view.AssortView;
import com.zenvara.android.allset.school.model.School;
import com.zenvara.android.allset.school.request.SchoolListRequest;
import com.zenvara.android.allset.school.request.SchoolListTask;
import com.zenvara.android.allset.school.view.SchoolFilterView;
import com.zenvara.android.allset.school.view.SchoolListAdapter;
import com.zenvara.android.allset.school.view.SchoolTabContainer;
import com.letv.commonplayer.core.tools.AppContext;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.List;

public class SchoolPoolView extends BasePage implements PageSource {

    private RelativeLayout rootView;
    private RelativeLayout actionBarLayout;
    private TextView titleView;
    private TextView leftNavView;
    private TextView rightNavView;

    private SchoolTabContainer tabContainer;
    SchoolFilterView filterView;
    private RecyclerView regionRecycler;
    /**
     * This field and the other package-visible fields are shared with the listener and callback
     * classes in this package.
     */
    SchoolListAdapter regionAdapter;
    private RelativeLayout sortLayout;
    RecyclerView sortRecycler;
    SchoolListAdapter sortAdapter;
    AssortView assortView;

    ProgressDialog progressDialog;

    Activity activity;

    /**
     * Non-null while a request is running; the callbacks set them back to null, which lets the
     * next load start.
     */
    SchoolListTask regionTask;
    SchoolListTask nameTask;
    List<School> regionSchools;
    /**
     * Read by the filter panel's selected index, so this order must match the order of the panel's
     * choices.
     */
    final String[] regionCodes = new String[] {
            "US",
            "UK",
            "CA",
            "OA",
            "AS",
            "EU"
    };

    /**
     * Sorted full list; AssortLetterListener scrolls to positions in this list.
     */
    List<School> sortedSchools;
    /**
     * Groups schools by initial through SchoolInitialExtractor; SchoolListCallback rebuilds it on
     * each full-list response.
     */
    GroupedIndex<String, School> alphabetGroups = new GroupedIndex<String, School>(new SchoolInitialExtractor(this));
    PinyinComparator keyComparator = new PinyinComparator();

    public SchoolPoolView(Activity activity) {
        super();

        this.activity = activity;

        Context context = AppContext.getContext();
        rootView = (RelativeLayout) ScreenUtils.inflateLayout(context, R.layout.controller_school, null);
        initActionBar();

        tabContainer = (SchoolTabContainer) rootView.findViewById(R.id.school_tab_container);
        PageAdapter adapter = new PageAdapter(context);
        adapter.setPageSource(this);
        tabContainer.setAdapter(adapter);
        tabContainer.setOnPageChangeListener(new SchoolPageChangeListener(this));
        tabContainer.setTabListener(new FilterToggleListener(this));
        filterView = (SchoolFilterView) rootView.findViewById(R.id.school_filter_view);
        filterView.setListener(new RegionFilterListener(this));
        filterView.setOnClickListener(new FilterHideClickListener(this));

        regionRecycler = new RecyclerView(context);
        regionAdapter = new SchoolListAdapter(context);
        regionAdapter.setOnItemClickListener(new SchoolItemClickListener(this));
        regionRecycler.setAdapter(regionAdapter);
        regionRecycler.setLayoutManager(new LinearLayoutManager(context));
        sortLayout = (RelativeLayout) ScreenUtils.inflateLayout(context, R.layout.sort_by_name_school_layout, null);
        sortRecycler = (RecyclerView) sortLayout.findViewById(R.id.sort_by_name_school_rv);
        sortAdapter = new SchoolListAdapter(context);
        // The name-sorted list hides ranks; the region list keeps them.
        sortAdapter.setHideRank(true);
        sortAdapter.setOnItemClickListener(new SortedSchoolItemClickListener(this));
        sortRecycler.setAdapter(sortAdapter);
        sortRecycler.setLayoutManager(new LinearLayoutManager(context));
        assortView = (AssortView) sortLayout.findViewById(R.id.assort_view);
        assortView.setAssortListener(new AssortLetterListener(this));

        // The dialog is built with the activity, is not cancelable, and stays up until
        // SchoolListCallback dismisses it; only the full-list load shows it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在加载院校列表");
    }

    void loadRegionSchools(String region) {
        // While a region request is running, further calls return without a request, whatever
        // region they ask for.
        if(regionTask == null){
            regionTask = new SchoolListTask(AppContext.getContext(), new SchoolPoolCallback(this));
            regionTask.execute(new SchoolListRequest(region).combineParams());
        }
    }

    final void loadAllSchools() {
        // The dialog is shown only when a new request actually starts, and an empty string is
        // passed as the region.
        if(nameTask == null){
            progressDialog.show();
            nameTask = new SchoolListTask(AppContext.getContext(), new SchoolListCallback(this));
            nameTask.execute(new SchoolListRequest("").combineParams());
        }
    }

    private void initActionBar() {
        actionBarLayout = (RelativeLayout) rootView.findViewById(R.id.custom_actionbar);
        titleView = (TextView) rootView.findViewById(R.id.custom_actionbar_title_tv);
        titleView.setTypeface(Typeface.createFromAsset(AppContext.getContext().getAssets(), "customfonts/titlefont.ttf"));
        titleView.setText("Schools Pool");
        leftNavView = (TextView) rootView.findViewById(R.id.leftNavigationTV);
        leftNavView.setVisibility(View.GONE);
        rightNavView = (TextView) rootView.findViewById(R.id.rightNavigationTV);
        rightNavView.setVisibility(View.GONE);
    }

    @Override
    public View createView() {
        return rootView;
    }

    @Override
    public String getTitle(int position) {
        // Page 0's title ends with a down triangle from resources, marking the tab that toggles
        // the filter panel; the other title refers to sorting by pinyin initial.
        return position == 0 ? "区域划分" + activity.getString(R.string.down_triangle) : "拼音首字母排序";
    }

    @Override
    public View getView(int position) {
        // Any position other than 0 returns the name-sorted layout, which holds both its list and
        // the letter sidebar.
        return position == 0 ? regionRecycler : sortLayout;
    }

    /**
     * Derives the group key from the first character of the Chinese name. For a Chinese character
     * it takes the first letter of the first pinyin reading and uppercases it by subtracting 32,
     * so "bei3" gives 'b' - 32 = 'B'. Otherwise ASCII letters are uppercased the same way, so
     * "mit" gives "M", and digits or symbols give "#".
     */
    public String getInitial(School school) {
        char c = school.nameCh.charAt(0);
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
        String initial;
        if(pinyins != null) {
            initial = String.valueOf((char)(pinyins[0].charAt(0) - 32));
        } else {
            if(c >= 'a' && c <= 'z') {
                c -= 32;
            }
            if(c >= 'A' && c <= 'Z') {
                initial = String.valueOf(c);
            } else {
                initial = "#";
            }
        }
        return initial != null ? initial : "?";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onResume() {
        super.onResume();

        // On resume the region tab reloads every time, held back only by the running-request
        // guard, while the name tab loads only when its list is empty.
        if(tabContainer.getCurrentPosition() == 0) {
            loadRegionSchools(regionCodes[filterView.getSelectedIndex()]);
        } else if(sortedSchools == null || sortedSchools.size() == 0) {
            loadAllSchools();
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

}
