/*
 * main runs this class's one test through JUnit and exits with 0 on success and 1 otherwise. The
 * test starts the backend on port 18080, then follows the launch intent for at most three screens:
 * it builds each activity, advances the main looper, prints its name, draws its window into a PNG
 * and takes the next activity it started.
 */
package com.zenvara.android.allset;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start (not a test): starts the backend stand-in, launches the app as the launcher does,
 * lets the start screen pass, prints each screen reached and writes its screenshot to target/.
 * mvn -q test-compile exec:java -Dexec.mainClass=com.zenvara.android.allset.AppStart -Dexec.classpathScope=test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static void main(String[] args) {
        // Set before JUnit runs, so Robolectric reads it when it builds its sandbox.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        backend.BackendServer.start(18080);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Ends after the third screen, or sooner when a screen starts no activity.
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // setup() drives the activity through its lifecycle until it is visible.
            Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            // Advances the main looper's clock one second, running the tasks due by then, such as
            // the first layout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("Screen " + screen + ": " + type.getSimpleName());
            View view = activity.getWindow().getDecorView();
            // Each side is at least 1, since createBitmap rejects a zero size; a view never laid
            // out gives a 1x1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + "-" + type.getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Three more seconds let delayed posts, such as a timed move to the next screen, run
            // before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Null when this screen started nothing, which ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
