/*
 * Checks that the app's launch intent opens the start screen first, and that with no saved token
 * the start screen moves on to login only after a delay.
 */
package com.zenvara.android.allset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.starting.StartingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class StartTest extends AppTestCase {
    @Test
    public void launcherShowsStartScreenThenLoginWithoutToken() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The intent comes from the package manager, so this fails if the manifest names another
        // launcher activity.
        assertEquals(StartingActivity.class.getName(), launch.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
        // Setup alone starts nothing, because the move to login waits on the main looper.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        // Three seconds of main-looper time is enough to run the queued move to login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
