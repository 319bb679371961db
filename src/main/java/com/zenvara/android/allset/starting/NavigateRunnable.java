/*
 * Runs once on the main thread after StartingActivity's delay. It routes the user to the first
 * real screen, registers the JPush alias that matches the session state, and then finishes the
 * start screen. When the launch intent carries a non-empty "id" extra, it also posts a
 * TaskDetailRunnable 200 ms later, after the routed screen has been started.
 */
package com.zenvara.android.allset.starting;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.initialization.ProfileInitializationActivity;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.Handlers;
import com.letv.commonplayer.core.tools.StringUtils;

class NavigateRunnable implements Runnable {

    /**
     * Package-visible so that TaskDetailRunnable can read the launch intent and start activities
     * through it.
     */
    final StartingActivity activity;

    NavigateRunnable(StartingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent;
        // Without a stored token this opens LoginActivity and sets an empty alias.
        if (!SessionManager.isLoggedIn()) {
            intent = new Intent(activity, LoginActivity.class);
            JPushInterface.setAliasAndTags(AppContext.getContext(), "", null, new ClearAliasCallback(this));
        } else {
            // Otherwise users without an apply type go to profile setup and the rest to the drawer
            // screen.
            if (!SessionManager.hasApplyType()) {
                intent = new Intent(activity, ProfileInitializationActivity.class);
            } else {
                intent = new Intent(activity, DrawerContainerAcitivty.class);
            }
            // 设置Jpush别名
            JPushInterface.setAliasAndTags(AppContext.getContext(), "userid_"
                    + SessionManager.getUserInfo().userid, null, new UserAliasCallback(this));
        }
        activity.startActivity(intent);
        // The post goes to the main handler, not to the activity. StartingActivity.onDestroy
        // cancels only navigateRunnable, so this task still runs after finish() below.
        if(!StringUtils.isEmpty(activity.getIntent().getStringExtra("id"))) {
            Handlers.getMainHandler().postDelayed(new TaskDetailRunnable(this), 200L);
        }
        // Finishing removes the start screen from the back stack, so pressing Back on the routed
        // screen does not return here.
        activity.finish();
    }

}
