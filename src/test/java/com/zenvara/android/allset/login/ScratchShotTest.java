package com.zenvara.android.allset.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.initialization.ProfileInitializationActivity;
import com.zenvara.android.allset.login.account.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchShotTest extends AppTestCase {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/areaB-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shot(login.getWindow().getDecorView(), "login");
        login.findViewById(R.id.goto_register_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(login.getWindow().getDecorView(), "register");
        login.findViewById(R.id.have_a_tour_btn).performClick();
        login.findViewById(R.id.goto_login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(login.getWindow().getDecorView(), "loginform");
        login.findViewById(R.id.forgot_password_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "reset");
        d.dismiss();

        signUp(newMobile(), "secret1");
        Activity q = Robolectric.buildActivity(ProfileInitializationActivity.class).setup().get();
        shot(q.getWindow().getDecorView(), "question1");
        q.findViewById(R.id.option1).performClick();
        q.findViewById(R.id.next_question_tv).performClick();
        q.findViewById(R.id.next_question_tv).performClick();
        q.findViewById(R.id.option2).performClick();
        q.findViewById(R.id.next_question_tv).performClick();
        q.findViewById(R.id.option3).performClick();
        q.findViewById(R.id.next_question_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shot(q.getWindow().getDecorView(), "question4");

        SessionManager.getUserInfo().applyType = "本科生";
        DrawerContainerAcitivty drawer = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView rv = (RecyclerView) drawer.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        String[] names = {"profile", "", "", "", "achievement", "", "invite"};
        for (int pos : new int[]{0, 4, 6}) {
            rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View decor = drawer.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getWidth(), decor.getHeight());
            shot(decor, names[pos]);
        }
    }
}
