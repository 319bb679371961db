/*
 * Exercises the HTTP request layer, the preference-backed store, a flow list layout manager and
 * the Application's startup against the test backend. call wraps one request in a LoginCallback
 * and polls until the callback fills its three slots, so each test can check the code, message and
 * data returned. The tests change global state: the HTTP domain, the session token and the push
 * setting. The domain is reset to the configured one after the network-failure case so that later
 * requests reach the backend.
 */
package com.zenvara.android.allset.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.mobile.http.HttpGlobalConfig;
import com.letv.mobile.http.bean.CommonResponse;
import com.letv.mobile.http.bean.LetvBaseBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.config.AppConfig;
import com.zenvara.android.allset.common.request.RequestParams;
import com.zenvara.android.allset.common.view.OneByOneLayoutManager;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.model.UserInfo;
import com.zenvara.android.allset.login.request.LoginRequest;
import com.zenvara.android.allset.login.request.PasswordLoginParams;
import com.zenvara.android.allset.login.request.UserInfoRequest;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.pay.PayActivity;
import com.zenvara.android.allset.mall.pay.view.PaymentHeaderView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Scanner;

import cn.jpush.android.api.JPushInterface;

/** The HTTP layer against the backend stand-in, the preference store and the Application's start. */
public class SharedLayerTest extends AppTestCase {

    /** Runs one of the app's requests through a LoginCallback and returns {code, msg, data}. */
    private static Object[] call(boolean userInfo, RequestParams params) {
        // The array lets the anonymous callback hand its values out; answer[0] stays null until
        // the callback runs, and that is what the wait polls.
        final Object[] answer = new Object[3];
        LoginCallback callback = new LoginCallback() {
            @Override
            public void callback(int code, String msg, String errorCode, Object data) {
                // Calling super keeps the base callback's own handling, so the test sees the app's
                // real reaction to each answer.
                super.callback(code, msg, errorCode, data);
                answer[0] = code;
                answer[1] = msg;
                answer[2] = data;
            }
        };
        if (userInfo) {
            new UserInfoRequest(RuntimeEnvironment.getApplication(), callback).execute(params.combineParams());
        } else {
            new LoginRequest(RuntimeEnvironment.getApplication(), callback).execute(params.combineParams());
        }
        waitFor(() -> answer[0] != null);
        return answer;
    }

    @Test
    public void requestsGiveDataServerTextNetworkFailureAndReloginOnStatus100() {
        String mobile = newMobile();
        signUp(mobile, "secret1");
        Object[] ok = call(true, new RequestParams());
        assertEquals(0, ok[0]);
        // On success, data is the whole response wrapper, and the user sits inside getData.
        assertEquals(mobile, ((CommonResponse<UserInfo>) ok[2]).getData().mobile);

        Object[] wrong = call(false, new PasswordLoginParams(mobile, "other"));
        assertNotEquals(0, wrong[0]);
        // A wrong password gives a nonzero code, with the server's text passed through as the
        // message.
        assertEquals("手机号或密码错误", wrong[1]);

        // Port 1 on localhost refuses connections, so this is a network failure: a nonzero code
        // and an empty message.
        HttpGlobalConfig.init("http://localhost:1/", "", "", null, null, false, false, false);
        Object[] down = call(true, new RequestParams());
        assertNotEquals(0, down[0]);
        assertEquals("", down[1]);
        // Restores the configured domains so later requests reach the backend again.
        HttpGlobalConfig.init(AppConfig.getDynamicDomain(), AppConfig.getStaticDomain(), AppConfig.getReportDomain(),
                null, null, false, AppConfig.isHttpDebug(), AppConfig.isNeedHttpCache());

        // Clears earlier starts so that the next started activity read is the one caused by the
        // unknown token.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        SessionManager.setToken("unknown-token");
        Object[] expired = call(true, new RequestParams());
        assertNotEquals(0, expired[0]);
        // For status 100 the data is the bare base bean, and the app opens login with the
        // invalid-token extra set.
        assertEquals("100", ((LetvBaseBean<?>) expired[2]).getStatus());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra(LoginActivity.INVALID_TOKEN_EXTRA, false));
    }

    @Test
    public void preferenceStoreKeepsObjectsAndSharesKeysAcrossCallers() {
        String mobile = newMobile();
        UserInfo user = signUp(mobile, "secret1");
        // The signed-up user is stored whole as an object under this key and read back with all
        // its fields.
        UserInfo stored = SharedPreferenceUtils.get("Allset_UserInfo", (UserInfo) null);
        assertEquals(mobile, stored.mobile);
        assertEquals(user.inviterCode, stored.inviterCode);

        // The pay form's confirm stores the receiver; the next form reads it back.
        CartManager.getInstance().clear();
        Activity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.receiver_name_et)).setText("张三");
        ((EditText) pay.findViewById(R.id.mobile_et)).setText("13800001111");
        ((EditText) pay.findViewById(R.id.district_et)).setText("北京市海淀区");
        ((EditText) pay.findViewById(R.id.street_et)).setText("中关村大街1号");
        pay.findViewById(R.id.confirm_tv).performClick();
        // A fresh pay screen reads back the receiver the first one saved, so the two instances
        // share one key.
        Activity again = Robolectric.buildActivity(PayActivity.class).setup().get();
        PaymentHeaderView header = (PaymentHeaderView) ((android.support.v7.widget.RecyclerView)
                again.findViewById(R.id.payment_rv)).getChildAt(0);
        assertEquals("张三", header.getReceiverName());
        assertEquals("13800001111", header.getMobile());
        assertEquals("北京市海淀区", header.getDistrict());
        assertEquals("中关村大街1号", header.getStreet());
    }

    @Test
    public void applicationStartSetsDomainImageLoaderAndPush() throws Exception {
        // \A matches only at the start of input, so the scanner returns the whole asset as a
        // single token.
        String asset = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("AppConfig.json"), "UTF-8")
                .useDelimiter("\\A").next();
        // Application start takes the HTTP dynamic domain from the asset's dynamicDomain entry.
        assertEquals(JSON.parseObject(asset).getString("dynamicDomain"), HttpGlobalConfig.getDynamicDomain());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(JPushInterface.isInitialized());
        // With no setting stored, push starts and is not stopped.
        assertFalse(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(application = PushOffApplication.class)
    public void applicationStartStopsPushWhenTheSettingIsOff() {
        assertTrue(JPushInterface.isPushStopped(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void flowLayoutListIsAsTallAsItsRows() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new OneByOneLayoutManager(list));
        // Two items wider than half the screen: one row each, 40 px high.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each item is half the screen width plus one pixel, so no two fit in one row and
                // each takes its own 40 px row: 2 × 40 = 80.
                item.setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.getScreenWidth() / 2 + 1, 40));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, ScreenUtils.getScreenWidth(), 500);
        // The layout manager sets the list's own height to the total of its rows, 80, not the 500
        // it was measured with.
        assertEquals(80, list.getLayoutParams().height);
    }

    /** The app as started after the user turned push off in the settings. */
    public static class PushOffApplication extends AllsetApplication {
        @Override
        public void onCreate() {
            // The setting is written to the package-named preferences before super.onCreate so
            // that startup reads it. commit writes it synchronously before startup continues.
            getSharedPreferences(getApplicationInfo().packageName, MODE_PRIVATE).edit()
                    .putBoolean("SETTING_PUSH_STATUS", false).commit();
            super.onCreate();
        }
    }
}
