/*
 * Page that lists Q&A questions in a vertical RecyclerView and offers an ask button. createView
 * builds the view once and caches it, starting the list request first; QuestionsCallback later
 * stores the result in questions and passes it to adapter. loadTask prevents parallel requests:
 * loadQuestions does nothing while it is set, and the callback clears it on both success and
 * failure. onResume tries again while the list is still null or empty.
 */
package com.zenvara.android.allset.QA;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.QA.model.QAModel;
import com.zenvara.android.allset.QA.request.QAListRequest;
import com.zenvara.android.allset.QA.view.QuestionAdapter;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.request.RequestParams;
import com.letv.commonplayer.core.tools.AppContext;

import java.util.List;

public class QAFragment extends BasePage {
    private RelativeLayout rootView;
    private TextView titleText;
    private TextView askButton;
    List<QAModel> questions;

    Activity activity;
    private RecyclerView recyclerView;
    QuestionAdapter adapter;

    QAListRequest loadTask;

    public QAFragment(Activity activity) {
        this.activity = activity;
    }

    private void loadQuestions() {
        // Only one request runs at a time. QuestionsCallback resets this field, which lets
        // onResume retry after a failed load.
        if (loadTask == null) {
            loadTask = new QAListRequest(activity, new QuestionsCallback(this));
            loadTask.execute(new RequestParams().combineParams());
        }
    }

    private void initActionBar() {
        titleText = (TextView) rootView.findViewById(R.id.custom_actionbar_title_tv);
        titleText.setTypeface(Typeface.createFromAsset(AppContext.getContext().getAssets(),
                "customfonts/titlefont.ttf"));
        titleText.setText("Q&A");
        rootView.findViewById(R.id.leftNavigationTV).setVisibility(View.GONE);
        rootView.findViewById(R.id.rightNavigationTV).setVisibility(View.GONE);
    }

    @Override
    public View createView() {
        // The cached view is returned so that repeat calls neither inflate the layout again nor
        // reload the list.
        if (rootView != null) {
            return rootView;
        }
        loadQuestions();
        // rootView is still null here, so the layout is inflated without a parent and its own root
        // becomes rootView.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.qa_view,
                rootView);
        initActionBar();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.qa_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QuestionAdapter(activity);
        recyclerView.setAdapter(adapter);
        askButton = (TextView) rootView.findViewById(R.id.ask_question_tv);
        askButton.setOnClickListener(new AskQuestionClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list counts as not loaded, so coming back to the page retries after a failure
        // or an empty result.
        if(questions == null || questions.size() == 0) {
            loadQuestions();
        }
    }
}
