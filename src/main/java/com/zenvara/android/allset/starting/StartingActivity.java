/*
 * Shows a full-screen splash that uses the stored user's description as a quote and the user's
 * name as its author. After 3000 ms on the main handler it hands off to NavigateRunnable. The
 * runnable is kept in a field so that onDestroy can cancel that same instance.
 */
package com.zenvara.android.allset.starting;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.commonplayer.core.tools.Handlers;

/**
 * 启动activity
 */
public class StartingActivity extends Activity {

    private TextView sentenceView;
    private TextView authorView;
    private NavigateRunnable navigateRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AllsetApplication.getInstance().setVisible(false);
        // requestWindowFeature must be called before setContentView, or Android throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        sentenceView = (TextView) findViewById(R.id.one_sentence_tv);
        authorView = (TextView) findViewById(R.id.author_tv);
        // When the description is empty, both views keep the layout's own text. The author line is
        // only set together with a quote.
        if(!StringUtils.isEmpty(SessionManager.getUserInfo().description)) {
            sentenceView.setText(SessionManager.getUserInfo().description);
            authorView.setText("——" + SessionManager.getUserInfo().name);
        }
        navigateRunnable = new NavigateRunnable(this);
        // The splash stays for 3000 ms before routing, unless the activity is destroyed first.
        Handlers.getMainHandler().postDelayed(navigateRunnable, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the start screen before the 3000 ms are up drops the pending navigation.
        Handlers.getMainHandler().removeCallbacks(navigateRunnable);
    }

}
