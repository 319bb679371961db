/*
 * Screen where a logged-in user types a question and chooses whether to share the mobile number,
 * the email or both, taken from the session's user info. onCreate wires the two contact rows to
 * MobileCheckListener and EmailCheckListener, which flip the package-private flags and check
 * icons. It wires the submit button to SubmitListener, which reads those flags and questionInput.
 * pendingSubmit holds the running save request: SubmitListener sets it and SubmitCallback clears
 * it, so a tap made while a request runs is ignored.
 */
package com.zenvara.android.allset.QA;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.QA.request.QASaveRequest;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.login.account.SessionManager;

public class AskQuestionActivity extends Activity {
    EditText questionInput;
    private TextView mobileText;
    private TextView emailText;
    private TextView submitText;
    private TextView titleText;
    private TextView backText;
    private TextView rightNavText;
    private RelativeLayout actionBar;
    private RelativeLayout mobileContainer;
    private RelativeLayout emailContainer;
    ImageView mobileCheck;
    ImageView emailCheck;
    /**
     * Both contact methods start selected. Each click on a row flips its flag, and submit refuses
     * to send when both flags are false.
     */
    boolean mobileChecked = true;
    boolean emailChecked = true;
    QASaveRequest pendingSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        initActionBar();

        questionInput = (EditText) findViewById(R.id.question_et);

        mobileContainer = (RelativeLayout) findViewById(R.id.mobile_container);
        mobileCheck = (ImageView) findViewById(R.id.mobile_check_btn);
        mobileText = (TextView) findViewById(R.id.mobile_tv);
        // Each label puts a Chinese caption before the session's mobile number or email.
        // SessionManager.getUserInfo must return a user here, because its fields are read
        // directly.
        mobileText.setText("手机 " + SessionManager.getUserInfo().mobile);

        emailContainer = (RelativeLayout) findViewById(R.id.email_container);
        emailCheck = (ImageView) findViewById(R.id.email_check_btn);
        emailText = (TextView) findViewById(R.id.email_tv);
        emailText.setText("邮箱 " + SessionManager.getUserInfo().email);

        submitText = (TextView) findViewById(R.id.submit_tv);
        mobileContainer.setOnClickListener(new MobileCheckListener(this));
        emailContainer.setOnClickListener(new EmailCheckListener(this));
        submitText.setOnClickListener(new SubmitListener(this));
    }

    private void initActionBar() {
        actionBar = (RelativeLayout) findViewById(R.id.custom_actionbar);
        titleText = (TextView) findViewById(R.id.custom_actionbar_title_tv);
        // The back label gets the icon font and triggers onBackPressed through BackClickListener;
        // the right navigation item is hidden.
        titleText.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/titlefont.ttf"));
        titleText.setText("Hello Allset!");
        backText = (TextView) findViewById(R.id.leftNavigationTV);
        backText.setTypeface(Typeface.createFromAsset(getAssets(), "customfonts/iconfont.ttf"));
        backText.setText(getResources().getString(R.string.back));
        backText.setOnClickListener(new BackClickListener(this));
        rightNavText = (TextView) findViewById(R.id.rightNavigationTV);
        rightNavText.setVisibility(View.GONE);
    }
}
