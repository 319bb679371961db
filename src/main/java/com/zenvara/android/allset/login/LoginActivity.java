/*
 * Runs the sign-in screen: an intro ViewPager with page dots, two buttons that swap the intro for
 * a login or a register form, and a tour button that either closes an open form or leaves without
 * signing in. Handler classes in this package receive the activity and drive it through its
 * package-private fields and its show, hide and openNextScreen methods. Each show method hides the
 * goto buttons and dots, turns off the intro descriptions and disables the pager, and the matching
 * hide method restores exactly those changes. The flag read in onCreate decides whether a finished
 * flow closes this screen or starts the next one.
 */
package com.zenvara.android.allset.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.initialization.ProfileInitializationActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.view.IntroPagerAdapter;
import com.zenvara.android.allset.login.view.LoginInputView;
import com.zenvara.android.allset.login.view.RegisterInputView;

import me.relex.circleindicator.CircleIndicator;

public class LoginActivity extends Activity {
    /**
     * Boolean extra read in onCreate; when true, a successful login or the tour button finishes
     * this activity instead of starting another screen.
     */
    public static String INVALID_TOKEN_EXTRA = "EXTRA_KEY_IS_STARTED_FOR_INVALID_TOKEN";

    TextView tourButton;
    ImageView logoImage;

    LoginInputView loginLayout;
    RegisterInputView registerLayout;

    private TextView gotoLoginButton;
    private TextView gotoRegisterButton;

    private ViewPager introViewPager;
    private CircleIndicator indicator;
    private IntroPagerAdapter introAdapter;

    final long animDuration = 250;
    /**
     * Stays false unless the launching intent carries INVALID_TOKEN_EXTRA set to true.
     */
    boolean startedForInvalidToken = false;

    /**
     * Must run after setContentView, since every view is looked up by id; each listener and
     * callback receives this activity so it can call back into the show and hide methods.
     */
    private void initViews() {
        introViewPager = findViewById(R.id.introduction_viewpager);
        introAdapter = new IntroPagerAdapter(this, introViewPager);
        introViewPager.setAdapter(introAdapter);

        gotoLoginButton = findViewById(R.id.goto_login_btn);
        gotoLoginButton.setOnClickListener(new ShowLoginClickListener(this));

        gotoRegisterButton = findViewById(R.id.goto_register_btn);
        gotoRegisterButton.setOnClickListener(new ShowRegisterClickListener(this));

        logoImage = findViewById(R.id.logo_img);
        logoImage.addOnLayoutChangeListener(new LogoLayoutChangeListener(this));

        indicator = findViewById(R.id.indicator);
        // The indicator is bound after the adapter is attached, so its dots follow the adapter's
        // pages.
        indicator.setViewPager(introViewPager);

        registerLayout = findViewById(R.id.register_layout);
        loginLayout = findViewById(R.id.login_layout);

        // The login form gets two separate handlers, one for submitting credentials and one for
        // the password-reset flow inside the same form.
        loginLayout.setLoginCallback(new LoginSubmitHandler(this));
        loginLayout.setResetCallback(new PasswordResetHandler(this));

        registerLayout.setCallback(new RegisterHandler(this));

        tourButton = findViewById(R.id.have_a_tour_btn);
        tourButton.setOnClickListener(new TourClickListener(this));
    }

    /**
     * Guarded on GONE so a repeated click does not redo the transition; the intro descriptions are
     * switched off and the pager disabled while the form covers it.
     */
    final void showLogin() {
        if (loginLayout.getVisibility() == View.GONE) {
            loginLayout.setVisibility(View.VISIBLE);
            gotoLoginButton.setVisibility(View.GONE);
            gotoRegisterButton.setVisibility(View.GONE);
            introAdapter.disableDescriptions();
            introViewPager.setEnabled(false);
            indicator.setVisibility(View.GONE);

        }
    }

    final void hideLogin() {
        if (loginLayout.getVisibility() == View.VISIBLE) {
            // Inputs are cleared before hiding so the form is empty the next time it opens.
            loginLayout.clearInputs();
            loginLayout.setVisibility(View.GONE);
            gotoLoginButton.setVisibility(View.VISIBLE);
            gotoRegisterButton.setVisibility(View.VISIBLE);
            introAdapter.enableDescriptions();
            introViewPager.setEnabled(true);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors showLogin for the register form, with the same guard on GONE.
     */
    final void showRegister() {
        if (registerLayout.getVisibility() == View.GONE) {
            registerLayout.setVisibility(View.VISIBLE);
            gotoLoginButton.setVisibility(View.GONE);
            gotoRegisterButton.setVisibility(View.GONE);
            introAdapter.disableDescriptions();
            introViewPager.setEnabled(false);
            indicator.setVisibility(View.GONE);
        }
    }

    final void hideRegister() {
        if (registerLayout.getVisibility() == View.VISIBLE) {
            registerLayout.clearInputs();
            registerLayout.setVisibility(View.GONE);
            gotoLoginButton.setVisibility(View.VISIBLE);
            gotoRegisterButton.setVisibility(View.VISIBLE);
            introAdapter.enableDescriptions();
            introViewPager.setEnabled(true);
            indicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the destination from session state: not logged in, or logged in with an apply type,
     * goes to the drawer screen, and only a logged-in user without an apply type goes to profile
     * initialization. For example, isLoggedIn false gives the drawer whatever hasApplyType
     * returns. This activity is not finished here.
     */
    final void openNextScreen() {
        Intent intent = (!SessionManager.isLoggedIn() || SessionManager.hasApplyType())
                ? new Intent(this, DrawerContainerAcitivty.class)
                : new Intent(this, ProfileInitializationActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();

        // Read after initViews; a missing extra yields false, so a normal launch ends its flows in
        // openNextScreen.
        startedForInvalidToken = getIntent().getBooleanExtra(INVALID_TOKEN_EXTRA, false);
    }
}
