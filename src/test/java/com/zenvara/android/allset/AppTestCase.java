package com.zenvara.android.allset;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.letv.commonplayer.core.tools.AppContext;
import com.letv.mobile.http.bean.CommonResponse;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.config.AppConfig;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.model.UserInfo;
import com.zenvara.android.allset.login.request.LoginParams;
import com.zenvara.android.allset.login.request.RegisterParams;
import com.zenvara.android.allset.login.request.RegisterRequest;
import com.zenvara.android.allset.login.request.SendSmsRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.net.URI;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Base of the app's tests: the backend stand-in on the port AppConfig.json names, a clean session per test. */
@RunWith(AppTestCase.Runner.class)
public abstract class AppTestCase {
    /** Loads the backend stand-in outside the sandboxes, so that test classes of any config share one server. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("backend.").build();
        }
    }

    private static final AtomicInteger MOBILES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    @Before
    public void resetSession() {
        BackendServer.start(URI.create(AppConfig.getDynamicDomain()).getPort());
        // Static state outlives Robolectric's per-test application: point it at this test's one.
        AppContext.setContext(RuntimeEnvironment.getApplication());
        SessionManager.setUserInfo(new UserInfo());
        SessionManager.setToken("");
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive on it from worker threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs steps with the backend stand-in stopped, and starts it again after them. */
    public static void withBackendStopped(Runnable steps) {
        int port = URI.create(AppConfig.getDynamicDomain()).getPort();
        BackendServer.start(port).stop();
        try {
            steps.run();
        } finally {
            BackendServer.start(port);
        }
    }

    public static String newMobile() {
        return String.format("138%08d", MOBILES.incrementAndGet() % 100000000);
    }

    /** A new user registered through the app's own requests; the session holds its token and profile. */
    public static UserInfo signUp(String mobile, String password) {
        final Object[] answer = new Object[1];
        new SendSmsRequest(RuntimeEnvironment.getApplication(), new LoginCallback() {
            @Override
            public void callback(int code, String msg, String errorCode, Object data) {
                answer[0] = code;
            }
        }).execute(new LoginParams(mobile, "register").combineParams());
        waitFor(() -> answer[0] != null);
        answer[0] = null;
        new RegisterRequest(RuntimeEnvironment.getApplication(), new LoginCallback() {
            @Override
            public void callback(int code, String msg, String errorCode, Object data) {
                super.callback(code, msg, errorCode, data);
                answer[0] = data;
            }
        }).execute(new RegisterParams(mobile, password, BackendServer.smsCode(mobile)).combineParams());
        waitFor(() -> answer[0] != null);
        @SuppressWarnings("unchecked")
        UserInfo user = ((CommonResponse<UserInfo>) answer[0]).getData();
        SessionManager.setUserInfo(user);
        return user;
    }
}
