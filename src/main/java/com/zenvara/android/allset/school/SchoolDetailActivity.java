/*
 * Shows one school's details as a list of labeled facts. onCreate sets up the action bar and
 * attaches an adapter, then starts an asynchronous request for the school whose id arrives in the
 * "school id" intent extra. When SchoolDetailCallback receives the result, it stores it in school,
 * calls buildInfoItems to pair labels with values, and hands both to the adapter.
 */
package com.zenvara.android.allset.school;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.school.model.SchoolDetail;
import com.zenvara.android.allset.school.model.SchoolInfoItem;
import com.zenvara.android.allset.school.request.SchoolDetailRequest;
import com.zenvara.android.allset.school.request.SchoolDetailTask;
import com.zenvara.android.allset.school.view.SchoolDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailActivity extends Activity {

    private RelativeLayout actionBarLayout;
    private TextView titleView;
    private TextView leftNavView;
    private TextView rightNavView;
    private RecyclerView detailRecycler;
    /**
     * adapter, school and infoItems are package-visible so SchoolDetailCallback and
     * OpenTaskDetailListener can read and fill them.
     */
    SchoolDetailAdapter adapter;
    SchoolDetail school;
    List<SchoolInfoItem> infoItems;

    private void initActionBar() {
        actionBarLayout = (RelativeLayout) findViewById(R.id.custom_actionbar);
        titleView = (TextView) findViewById(R.id.custom_actionbar_title_tv);
        titleView.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/titlefont.ttf"));
        titleView.setText("School");
        leftNavView = (TextView) findViewById(R.id.leftNavigationTV);
        leftNavView.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/iconfont.ttf"));
        leftNavView.setText(getResources().getString(R.string.back));
        leftNavView.setOnClickListener(new BackClickListener(this));
        rightNavView = (TextView) findViewById(R.id.rightNavigationTV);
        rightNavView.setVisibility(View.GONE);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_detail);

        initActionBar();

        detailRecycler = (RecyclerView) findViewById(R.id.school_detail_rv);
        // The adapter is attached before any data exists; SchoolDetailCallback fills it later.
        adapter = new SchoolDetailAdapter(this, new OpenTaskDetailListener(this));
        detailRecycler.setAdapter(adapter);
        detailRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Loading starts last, after the adapter is created, so the callback always finds adapter
        // set when it runs.
        loadSchoolDetail();
    }

    private void loadSchoolDetail() {
        SchoolDetailTask schoolDetailTask = new SchoolDetailTask(this, new SchoolDetailCallback(this));
        // The id is read under the key "school id", the key both school list click listeners put
        // into the intent; a missing extra yields a null id.
        SchoolDetailRequest request = new SchoolDetailRequest(getIntent().getStringExtra("school id"));
        schoolDetailTask.execute(request.combineParams());

    }

    /**
     * Pairs each label with the school field at the same position, so index 0 is the rank and
     * index 16 the yearly tuition. It must run after school is set, since every value is read from
     * it. The loop runs once per label and reads the value at the same index, so a new label needs
     * its value added at the matching position.
     */
    final List<SchoolInfoItem> buildInfoItems() {
        String[] itemNames = new String[]{
                "学校排名",
                "学校性质",
                "学校人数",
                "地理位置",
                "地理环境",
                "男女比例",
                "毕业率",
                "适合中国学生",
                "往届录取率",
                "ACT成绩范围",
                "SAT阅读成绩范围",
                "SAT数学成绩范围",
                "SAT写作成绩范围",
                "托福要求",
                "雅思要求",
                "GPA期望值",
                "每年学费",
                "每年综合费用",
                "奖学金申请概率",
                "申请费用"
        };
        List<String> itemValues = new ArrayList<String>();
        itemValues.add(school.rank);
        itemValues.add(school.schoolType);
        itemValues.add(school.studentsCount);
        itemValues.add(school.location);
        itemValues.add(school.environment);
        itemValues.add(school.genderRatio);
        itemValues.add(school.graduateRatio);
        itemValues.add(school.chineseLike);
        itemValues.add(school.admitRatio);
        itemValues.add(school.act);
        itemValues.add(school.satRead);
        itemValues.add(school.satMath);
        itemValues.add(school.satWrite);
        itemValues.add(school.TOEFL);
        itemValues.add(school.IELTS);
        itemValues.add(school.GPA);
        itemValues.add(school.fee);
        itemValues.add(school.totalFee);
        itemValues.add(school.scholarshipProbability);
        itemValues.add(school.applyFee);
        itemValues.add(school.schoolType);

        List<SchoolInfoItem> items = new ArrayList<SchoolInfoItem>();
        for(int i = 0; i < itemNames.length; i++) {
            SchoolInfoItem item = new SchoolInfoItem();
            item.mName = itemNames[i];
            // The field reference is stored as is, so a null field becomes an item with a null
            // value.
            item.mValue = itemValues.get(i);
            items.add(item);
        }

        return items;
    }

}
