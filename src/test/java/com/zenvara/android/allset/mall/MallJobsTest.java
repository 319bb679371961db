/*
 * Exercises the mall reached from the drawer's row 5: the market tab's banner and ads, the
 * category list and per-category goods, good detail pricing, the cart tab, checkout in
 * PayActivity, WeChat payment and sharing, and the orders tab. Each test starts from an empty
 * CartManager and a cleared WXAPIFactory request record, builds activities with Robolectric, waits
 * for backend data with waitFor and runs short looper idles through frame() so lists lay out new
 * rows. Cart lines are mostly put in directly with line() rather than through the screens.
 * CartManager is one shared instance, so the order lines are added in decides the indexes the
 * checks use.
 */
package com.zenvara.android.allset.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.Drawer;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.HomeActivity;
import com.zenvara.android.allset.NewsDashboard.dashboard.TaskDashboardJobsTest;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.request.LoginCallback;
import com.zenvara.android.allset.common.view.BaseRecyclerAdapter;
import com.zenvara.android.allset.common.view.banner.network.NetworkImageIndicatorView;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.login.request.SaveUserRequest;
import com.zenvara.android.allset.login.request.UserInfoParams;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.zenvara.android.allset.mall.CategoryDetail.CategoryDetailActivity;
import com.zenvara.android.allset.mall.CategoryDetail.model.Good;
import com.zenvara.android.allset.mall.GoodDetail.GoodDetailActivity;
import com.zenvara.android.allset.mall.pay.PayActivity;
import com.zenvara.android.allset.mall.pay.view.PaySuccessDialog;
import com.zenvara.android.allset.webview.WebViewActivity;
import com.zenvara.android.allset.wxapi.WXEntryActivity;
import com.zenvara.android.allset.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The mall tabs, category and good detail, cart, checkout and pay, orders, WeChat screens. */
public class MallJobsTest extends AppTestCase {

    /**
     * Runs before each test: the cart, the recorded WeChat requests and the pay answer are static
     * state that would otherwise carry over from test to test; with the answer set to unpaid, a
     * payment fails unless a test turns it on.
     */
    @Before
    public void emptyCartAndWeChat() {
        CartManager.getInstance().clear();
        WXAPIFactory.sentRequests.clear();
        WXAPIFactory.setPayAnswersPaid(false);
    }

    @Test
    public void marketTabShowsBannerAndAdsThatOpenTheirTargetsAndIsCached() throws Exception {
        signUp(newMobile(), "123456");
        DrawerContainerAcitivty a = openMall();
        a.findViewById(R.id.ad_iv_1).performClick();
        // Before the ad data arrives the ad view has no target, so clicking it starts nothing.
        assertNull("an ad tapped before the data arrives opens nothing", shadowOf(a).getNextStartedActivity());
        NetworkImageIndicatorView banner = (NetworkImageIndicatorView) a.findViewById(R.id.banner);
        // Three banner images plus a tag on the bottom ad mark the market data as bound.
        waitFor(() -> banner.getCount() == 3 && a.findViewById(R.id.bottom_ad_iv).getTag() != null);
        // Idling just over 3 seconds moves the auto-scroll one step, from item 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, banner.getCurrentItem());
        // Each return to the market tab binds the banner anew; its auto-scroll keeps one timer.
        for (int i = 0; i < 2; i++) {
            // Each pass parks the banner on item 2 and switches tabs away and back; rebinding puts
            // it back on item 0.
            banner.setCurrentItem(2);
            a.findViewById(R.id.category_btn).performClick();
            a.findViewById(R.id.market_btn).performClick();
            waitFor(() -> banner.getCurrentItem() == 0);
        }
        // After two rebinds, a move of exactly one item in 3 seconds is what shows that only one
        // timer is running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, banner.getCurrentItem());
        // Banner pages are found by their position tag; page 0 opens good 1.
        banner.findViewWithTag(0).performClick();
        assertEquals("1", assertStarted(GoodDetailActivity.class, a).getStringExtra("good_id"));
        a.findViewById(R.id.ad_iv_1).performClick();
        Intent category = assertStarted(CategoryDetailActivity.class, a);
        assertEquals("1", category.getStringExtra("CATEGORY_ID"));
        assertEquals("周边好物", category.getStringExtra("CATEGORY_NAME"));
        a.findViewById(R.id.ad_iv_2).performClick();
        assertEquals("4", assertStarted(GoodDetailActivity.class, a).getStringExtra("good_id"));
        a.findViewById(R.id.bottom_ad_iv).performClick();
        Intent web = assertStarted(WebViewActivity.class, a);
        assertTrue(web.getStringExtra("url").endsWith("page/newspaperdetail?id=11"));
        assertEquals("行前清单", web.getStringExtra("title"));

        // With the backend stopped, a fresh mall screen still gets three banner images and the
        // third ad's data, so both come from what the run above cached.
        withBackendStopped(() -> {
            DrawerContainerAcitivty offline = openMall();
            NetworkImageIndicatorView cached = (NetworkImageIndicatorView) offline.findViewById(R.id.banner);
            waitFor(() -> cached.getCount() == 3);
            assertNotNull(offline.findViewById(R.id.ad_iv_3).getTag());
        });
    }

    @Test
    public void categoriesOpenTheirGoodsSortedByPointsAndBySales() throws Exception {
        signUp(newMobile(), "123456");
        DrawerContainerAcitivty a = openMall();
        a.findViewById(R.id.category_btn).performClick();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.category_rv);
        // Four categories load; frame() lays out the rows so view holders exist before they are
        // clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        frame();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = assertStarted(CategoryDetailActivity.class, a);
        assertEquals("2", detail.getStringExtra("CATEGORY_ID"));
        assertEquals("备考资料", detail.getStringExtra("CATEGORY_NAME"));
        // Unlike position 1, the row at position 3 starts nothing.
        list.scrollToPosition(3);
        frame();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());

        CategoryDetailActivity c = Robolectric.buildActivity(CategoryDetailActivity.class, new Intent()
                .putExtra("CATEGORY_ID", "1").putExtra("CATEGORY_NAME", "周边好物")).setup().get();
        assertEquals("周边好物", ((TextView) c.findViewById(R.id.custom_actionbar_title_tv)).getText().toString());
        // getView(0) is the points-sorted list and getView(1) the sales-sorted one, which is
        // waited for after its tab label is clicked.
        RecyclerView byPoints = (RecyclerView) c.getView(0);
        waitFor(() -> byPoints.getAdapter().getItemCount() == 3);
        assertEquals("[校园明信片, 保温杯, 留学帆布包]", names(byPoints).toString());
        // text() finds the tab by its label anywhere under the decor view.
        text(c.getWindow().getDecorView(), "销量排序").performClick();
        RecyclerView bySales = (RecyclerView) c.getView(1);
        waitFor(() -> bySales.getAdapter().getItemCount() == 3);
        assertEquals("保温杯", names(bySales).get(0));
        frame();
        bySales.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("2", assertStarted(GoodDetailActivity.class, c).getStringExtra("good_id"));
    }

    @Test
    public void goodDetailTotalsFollowOptionAndCountAndAddToCartNeedsLogin() throws Exception {
        String mobile = newMobile();
        signUp(mobile, "123456");
        // The backend records achievement 3 for this user before the good page loads.
        BackendServer.achieve(mobile, "3");
        GoodDetailActivity g = openGood("4");
        TextView total = (TextView) g.findViewById(R.id.total_price_tv);
        // With count 1 and option 1 the total is one unit's points plus money; the plus button
        // doubles both, 127 to 254 and 15.99 to 31.98.
        assertEquals("127积分+15.99元", total.getText().toString());
        g.findViewById(R.id.plus_tv).performClick();
        assertEquals("254积分+31.98元", total.getText().toString());
        TextView option2 = (TextView) g.findViewById(R.id.pay_option_tv2);
        assertEquals("39.99元", option2.getText().toString());
        // Option 2 is money only: 2 × 39.99 = 79.98, and with the 80 discount later stored on the
        // cart line, 79.98 × 0.8 = 63.98.
        option2.performClick();
        assertEquals("63.98元", total.getText().toString());
        assertEquals(View.GONE, g.findViewById(R.id.discount_iv3).getVisibility());
        assertEquals(View.GONE, g.findViewById(R.id.discount_tv3).getVisibility());

        // Saves the token to restore it; with an empty token, adding to the cart opens
        // LoginActivity flagged with INVALID_TOKEN_EXTRA and leaves the cart empty.
        String token = SessionManager.getToken();
        SessionManager.setToken("");
        g.findViewById(R.id.add_to_cart_btn).performClick();
        assertTrue(assertStarted(LoginActivity.class, g).getBooleanExtra(LoginActivity.INVALID_TOKEN_EXTRA, false));
        assertTrue(CartManager.getInstance().getItems().isEmpty());
        SessionManager.setToken(token);
        // Added with the header scrolled off; scrolling back rebinds it with option 2 still shown chosen.
        RecyclerView list = (RecyclerView) g.findViewById(R.id.good_detail_rv);
        list.scrollBy(0, 5000);
        frame();
        g.findViewById(R.id.add_to_cart_btn).performClick();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The stored line keeps count 2, discount 80 and price as the string 3999, one hundred
        // times the shown 39.99.
        CartItem line = CartManager.getInstance().getItems().get(0);
        assertEquals(2, line.count);
        assertEquals(80, line.discount);
        assertEquals("3999", line.price);
        list.scrollBy(0, -5000);
        frame();
        // Backgrounds are compared by the drawable resource they were created from: pressed for
        // option 2, normal for option 1.
        assertEquals(R.drawable.good_property_bg_pressed, shadowOf(option2.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.good_property_bg_normal,
                shadowOf(g.findViewById(R.id.pay_option_tv1).getBackground()).getCreatedFromResId());

        GoodDetailActivity cup = openGood("2");
        // Good 2 shows no second discount label.
        assertEquals(View.GONE, cup.findViewById(R.id.discount_tv2).getVisibility());
        text(cup.getWindow().getDecorView(), "500ml").performClick();
        cup.findViewById(R.id.add_to_cart_btn).performClick();
        // Picking 500ml stores it on the second cart line along with the colour 黄色, although no
        // colour was clicked.
        CartItem cupLine = CartManager.getInstance().getItems().get(1);
        assertEquals("500ml", cupLine.capacity);
        assertEquals("黄色", cupLine.color);
    }

    @Test
    public void cartEditsCountsAsksBeforeDeletingAndOpensCheckout() throws Exception {
        signUp(newMobile(), "123456");
        // Two lines: good 3 at 50 points, no money, discount 100; good 4 at 159 points and 1999,
        // discount 80. The cart total 177 points + 15.99 is 50 + 159 × 0.8 ≈ 50 + 127 points and
        // 19.99 × 0.8 ≈ 15.99 money.
        CartManager.getInstance().updateItem(line("3", "50", "0", 100));
        CartManager.getInstance().updateItem(line("4", "159", "1999", 80));
        // Observer count before the mall screen exists, compared once the screen is destroyed.
        int observers = CartManager.getInstance().countObservers();
        ActivityController<DrawerContainerAcitivty> drawer = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup();
        DrawerContainerAcitivty a = openMall(drawer);
        a.findViewById(R.id.cart_btn).performClick();
        frame();
        TextView badge = (TextView) a.findViewById(R.id.badge_tv);
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.pay_btn).getVisibility());
        RecyclerView cart = (RecyclerView) a.findViewById(R.id.category_rv);
        assertNotNull(text(cart, "共2件商品      合计：177积分+15.99元"));
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.plus_tv).performClick();
        frame();
        assertEquals(2, CartManager.getInstance().getItems().get(0).count);
        assertNotNull(text(cart, "共2件商品      合计：227积分+15.99元"));
        // The first minus brings the count back to 1; the second, at count 1, only asks for
        // confirmation and keeps the count until the positive button is pressed.
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.minus_tv).performClick();
        frame();
        cart.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.minus_tv).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除这个商品吗？", shadowOf(ask).getMessage().toString());
        assertEquals(1, CartManager.getInstance().getItems().get(0).count);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        // Removing good 3 moves good 4 to index 0 and drops the badge to 1.
        assertEquals("4", CartManager.getInstance().getItems().get(0).id);
        assertEquals("1", badge.getText().toString());
        a.findViewById(R.id.pay_btn).performClick();
        assertStarted(PayActivity.class, a);
        // pause, stop and destroy are run in the order the real lifecycle uses.
        drawer.pause().stop().destroy();
        assertEquals("the closed mall no longer observes the cart", observers, CartManager.getInstance().countObservers());
    }

    @Test
    public void checkoutChecksTheFormThenAPointsOrderSucceedsAndIsShared() throws Exception {
        signUp(newMobile(), "123456");
        CartManager.getInstance().updateItem(line("3", "50", "0", 100));
        PayActivity p = checkout();
        View confirm = p.findViewById(R.id.confirm_tv);
        // Each step fills one field, if any, then confirms; the toast names the first field still
        // failing, so fields are checked street, name, district, then mobile, and a three-digit
        // mobile still fails.
        String[][] steps = {{null, null, "请填写街道地址"}, {"street_et", "海淀路1号", "请填写姓名"},
                {"receiver_name_et", "张三", "请填收货地址"}, {"district_et", "北京市海淀区", "请填写正确的手机号"},
                {"mobile_et", "123", "请填写正确的手机号"}};
        for (String[] step : steps) {
            if (step[0] != null) {
                type(p, step[0], step[1]);
            }
            confirm.performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        type(p, "mobile_et", "13800138000");
        confirm.performClick();
        // A valid form reaches the backend, which refuses for lack of points, and the cart is
        // kept.
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, CartManager.getInstance().getItems().size());

        givePoints();
        // After givePoints the same confirm succeeds and empties the cart; a fresh checkout then
        // comes prefilled with the last receiver name and mobile.
        confirm.performClick();
        waitFor(() -> CartManager.getInstance().getItems().isEmpty());
        PaySuccessDialog success = (PaySuccessDialog) ShadowDialog.getLatestDialog();
        PayActivity again = checkout();
        assertEquals("张三", ((EditText) again.findViewById(R.id.receiver_name_et)).getText().toString());
        assertEquals("13800138000", ((EditText) again.findViewById(R.id.mobile_et)).getText().toString());

        // The success dialog's confirm asks whom to share with; the positive button sends a
        // timeline share whose page URL points at the new order, and the pay screen finishes.
        success.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "您要分享给谁？".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SendMessageToWX.Req share = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, share.scene);
        assertTrue(((WXWebpageObject) share.message.mediaObject).webpageUrl.contains("page/order?id="));
        assertTrue(p.isFinishing());
    }

    @Test
    public void moneyOnlyLinesListAndConfirmReadsTheFormScrolledOff() {
        // Eight money-only lines, with empty points, make the list long enough to scroll the form
        // off screen.
        for (int i = 1; i <= 8; i++) {
            CartManager.getInstance().updateItem(line("" + i, "", "100", 100));
        }
        PayActivity p = checkout();
        ((RecyclerView) p.findViewById(R.id.payment_rv)).scrollBy(0, 5000);
        frame();
        // Confirm must still read the form's fields with their views scrolled away and report the
        // missing street.
        p.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请填写街道地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidWeChatPaymentKeepsTheCart() throws Exception {
        signUp(newMobile(), "123456");
        givePoints();
        CartManager.getInstance().updateItem(line("5", "60", "500", 100));
        CartManager.getInstance().updateItem(line("4", "", "3999", 100));
        PayActivity p = payByWeChat();
        // Good 5 at 60 points and 5.00 plus good 4 at 39.99 money only give 60 points + 44.99.
        assertEquals("60积分+44.99元", ((TextView) p.findViewById(R.id.total_price_tv)).getText().toString());
        // With the pay answer left unpaid, the failure toast shows, both lines stay, no success
        // dialog appears and the pay screen stays open.
        waitFor(() -> "支付失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, CartManager.getInstance().getItems().size());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof PaySuccessDialog));
        assertTrue(!p.isFinishing());
    }

    @Test
    public void paidOrderShowsInTheOrdersTabUnderTheUsersHeader() throws Exception {
        String mobile = newMobile();
        signUp(mobile, "123456");
        givePoints();
        BackendServer.achieve(mobile, "1");
        // The orders tab, left open while paying, reloads when the drawer screen resumes.
        ActivityController<DrawerContainerAcitivty> drawer = Robolectric.buildActivity(DrawerContainerAcitivty.class).setup();
        DrawerContainerAcitivty a = openMall(drawer);
        a.findViewById(R.id.service_btn).performClick();
        RecyclerView orders = (RecyclerView) a.findViewById(R.id.order_rv);
        // A non-null item list shows the first load finished before the screen is paused.
        waitFor(() -> ((BaseRecyclerAdapter) orders.getAdapter()).getItems() != null);
        drawer.pause();
        // This payment is answered as paid.
        WXAPIFactory.setPayAnswersPaid(true);
        CartManager.getInstance().updateItem(line("5", "60", "500", 100));
        payByWeChat();
        waitFor(() -> CartManager.getInstance().getItems().isEmpty());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaySuccessDialog);
        // Refetches the profile with no callback; waiting for achievement 1 makes the session
        // match the backend before the orders tab is checked.
        SessionManager.loadProfile(null);
        waitFor(() -> SessionManager.getUserInfo().hasAchieved("1"));

        drawer.resume();
        waitFor(() -> orders.getAdapter().getItemCount() == 3);
        frame();
        // The questionnaire's 300 points minus the order's 60 leave 240.
        assertEquals("240积分", ((TextView) orders.findViewById(R.id.points_tv)).getText().toString());
        assertEquals(R.mipmap.achievement_got_1, resourceOf(orders, R.id.achievement_iv_1));
        assertEquals(R.mipmap.achievement_not_got_3, resourceOf(orders, R.id.achievement_iv_2));
        assertNotNull(text(orders, "共1件商品    合计：60积分+5.0元"));
        assertTrue(((TextView) orders.findViewById(R.id.order_number_tv)).getText().toString().startsWith("订单号：2"));
        assertEquals("物流信息：待支付 ", ((TextView) orders.findViewById(R.id.logistics_tv)).getText().toString());
    }

    @Test
    public void weChatTextShareAnswersAndAppRegistration() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The button sends a text request; the started WXEntryActivity is then built with that
        // intent so it delivers the share answer.
        home.findViewById(R.id.sendWXMsgBtn).performClick();
        SendMessageToWX.Req text = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0);
        assertEquals("zq text hello", ((WXTextObject) text.message.mediaObject).text);
        final List<Boolean> results = new ArrayList<>();
        // Collects the result extra of each share broadcast, so the list shows one successful
        // answer.
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getBooleanExtra("result", false));
            }
        }, new IntentFilter("WX_SHARE_RESULT_EVENT"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                assertStarted(WXEntryActivity.class, home)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[true]", results.toString());
        assertTrue(entry.isFinishing());

        // Clearing the recorded app id and sending the refresh broadcast shows the app's receiver
        // registers the id again.
        WXAPIFactory.registeredAppId = null;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("YOUR_WECHAT_APP_ID", WXAPIFactory.registeredAppId);
    }

    /** The drawer's row 5, "留学集市", in a fresh drawer screen. */
    private static DrawerContainerAcitivty openMall() {
        // Builds a new drawer activity on each call, so every caller gets a fresh screen and
        // lifecycle.
        return openMall(Robolectric.buildActivity(DrawerContainerAcitivty.class).setup());
    }

    private static DrawerContainerAcitivty openMall(ActivityController<DrawerContainerAcitivty> drawer) {
        // Reads the private drawer field through TaskDashboardJobsTest.get and selects position 5
        // with its click listener fired, which switches the screen to the mall.
        TaskDashboardJobsTest.<Drawer>get(drawer.get(), "drawer").setSelectionAtPosition(5, true);
        return drawer.get();
    }

    private static GoodDetailActivity openGood(String id) {
        GoodDetailActivity g = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("good_id", id)).setup().get();
        // The total view turns visible once the good's data is bound; frame() then lays out the
        // rest of the list.
        waitFor(() -> g.findViewById(R.id.total_price_tv).getVisibility() == View.VISIBLE);
        frame();
        return g;
    }

    private static PayActivity checkout() {
        // Uses whatever lines CartManager holds at this moment.
        PayActivity p = Robolectric.buildActivity(PayActivity.class).setup().get();
        frame();
        return p;
    }

    /** Fills the receiver form, confirms the money order and lets the WeChat stand-in answer. */
    private static PayActivity payByWeChat() {
        PayActivity p = checkout();
        type(p, "receiver_name_et", "李四");
        type(p, "mobile_et", "13900139000");
        type(p, "district_et", "上海市");
        type(p, "street_et", "南京路2号");
        p.findViewById(R.id.confirm_tv).performClick();
        // The money order asks for confirmation first; once confirmed, a PayReq with a prepay id
        // is sent and WXPayEntryActivity is started and built here, so it hands back the answer
        // chosen with setPayAnswersPaid.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().startsWith("确认提交订单？"));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !WXAPIFactory.sentRequests.isEmpty());
        assertTrue(((PayReq) WXAPIFactory.sentRequests.get(0)).prepayId.startsWith("prepay-"));
        Robolectric.buildActivity(WXPayEntryActivity.class, assertStarted(WXPayEntryActivity.class, p)).setup();
        return p;
    }

    /** The questionnaire's 300 points, through the app's own profile save. */
    private static void givePoints() {
        // One-slot array so the anonymous callback can hand back its result code; waitFor polls
        // it, and code 0 is required.
        final Object[] done = new Object[1];
        new SaveUserRequest(RuntimeEnvironment.getApplication(), new LoginCallback() {
            @Override
            public void callback(int code, String msg, String errorCode, Object data) {
                done[0] = code;
            }
        }).execute(new UserInfoParams("{\"applyType\":\"1\"}").combineParams());
        waitFor(() -> done[0] != null);
        assertEquals(0, done[0]);
    }

    private static CartItem line(String id, String point, String price, int discount) {
        // count always starts at 1; an empty point string adds no points, and a discount of 100
        // leaves prices unchanged, as the totals in the tests show.
        CartItem item = new CartItem();
        item.id = id;
        item.name = "good " + id;
        item.point = point;
        item.price = price;
        item.discount = discount;
        item.count = 1;
        return item;
    }

    private static void type(Activity a, String idName, String text) {
        // Looks the id up by resource name at run time, so the checkout step table can name fields
        // as strings.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Intent assertStarted(Class<?> activity, Activity from) {
        // Pops one started intent and requires it to target the given activity; returns it so its
        // extras can be checked.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView goods) {
        List<String> names = new ArrayList<>();
        // Reads goods from the adapter's data rather than its views, so rows off screen are listed
        // too.
        for (Good good : (List<Good>) ((BaseRecyclerAdapter) goods.getAdapter()).getItems()) {
            names.add(good.name);
        }
        return names;
    }

    private static int resourceOf(View root, int id) {
        // The resource id the view's drawable was created from, read through its Robolectric
        // shadow.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The shown TextView whose text is exactly text, or null. */
    private static TextView text(View view, String text) {
        // Depth-first in child order; the first match is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** One layout pass for lists whose data arrived after the last one. */
    private static void frame() {
        // Runs 100 ms of main looper time: posted layout work plus any delayed tasks due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
