/*
 * Invitation page. createView inflates the layout once, caches its views and a WeChat API handle,
 * and onResume fills them from the logged-in user's session. A user who already has an inviter
 * code sees it read-only with submit disabled; otherwise submit gets an InviteClickListener, which
 * shares the inviteRequest, inviterCodeInput, submitButton and activity fields with
 * InviteCallback. The share button opens a dialog whose buttons call shareToMoments or
 * shareToFriends; both send the same text message and differ only in the WeChat scene. The views
 * onResume uses are set only in createView, so createView has to run first.
 */
package com.zenvara.android.allset.invite;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.invite.request.InviteRequest;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.AppContext;
import com.letv.commonplayer.core.tools.StringUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class InviteFragment extends BasePage {
    
    /**
     * This is non-null while a submit is in flight. InviteClickListener sets it and InviteCallback
     * resets it to null.
     */
    InviteRequest inviteRequest;
    
    Activity activity;
    
    TextView submitButton;
    
    EditText inviterCodeInput;
    
    private ScrollView scrollView;
    
    private TextView inviteeCodeView;
    
    private TextView shareButton;
    
    private TextView inviterCodeHint;
    
    private TextView titleView;
    
    private IWXAPI wxApi;
    
    public InviteFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds a transaction id by appending the current epoch milliseconds, so "textshare" becomes
     * "textshare" followed by those digits. A null head yields the digits alone.
     */
    private String appendTimestamp(String head) {
        if (head == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return head + System.currentTimeMillis();
    }

    private void initActionBar() {
        titleView = (TextView) scrollView.findViewById(R.id.custom_actionbar_title_tv);
        titleView.setTypeface(Typeface.createFromAsset(AppContext.getContext().getAssets(),
                "customfonts/titlefont.ttf"));
        titleView.setText("Invitation");
        scrollView.findViewById(R.id.leftNavigationTV).setVisibility(View.GONE);
        scrollView.findViewById(R.id.rightNavigationTV).setVisibility(View.GONE);
    }
    
    final void shareToMoments() {
        SendMessageToWX.Req request = buildShareRequest();
        request.scene = SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(request);
    }

    final void shareToFriends() {
        SendMessageToWX.Req request = buildShareRequest();
        request.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(request);
    }
    
    private SendMessageToWX.Req buildShareRequest() {
        final WXTextObject textObj = new WXTextObject();
        // This reads the session user with no login check of its own. The share button that leads
        // here is given a listener only in the logged-in branch of onResume.
        textObj.text = "我的邀请码是：" + SessionManager.getUserInfo().inviteeCode;

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "我向你发起了齐活儿邀请";
        final SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = appendTimestamp("textshare");
        request.message = msg;
        return request;
    }
    
    @Override
    public View createView() {
        // The layout is inflated only once; later calls return the cached view without rebuilding
        // the views or the WeChat handle.
        if (scrollView == null) {
            // scrollView is still null here, so inflate has no parent and returns the layout root.
            // That root must be a ScrollView for the cast to succeed.
            scrollView = (ScrollView) LayoutInflater.from(activity).inflate(R.layout.invite_view,
                    scrollView);
            initActionBar();
            inviterCodeHint = (TextView) scrollView.findViewById(R.id.inviter_code_hint);
            inviterCodeInput = (EditText) scrollView.findViewById(R.id.input_inviter_et);
            inviteeCodeView = (TextView) scrollView.findViewById(R.id.invitee_code_tv);
            submitButton = (TextView) scrollView.findViewById(R.id.submit_tv);
            shareButton = (TextView) scrollView.findViewById(R.id.share_tv);
            // Both share methods send through this handle, so createView must have run before any
            // share.
            wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        }
        return scrollView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the user is logged out, only a toast appears; no listeners are attached and the
        // code views keep whatever they showed before.
        if (!SessionManager.isLoggedIn()) {
            Toast.makeText(activity, "登录后即可查看邀请码", Toast.LENGTH_SHORT).show();
        } else {
            inviteeCodeView.setText(SessionManager.getUserInfo().inviteeCode);
            // A non-empty inviter code means one was already submitted. The field then shows it
            // read-only, and submit is disabled instead of getting a listener.
            if (!StringUtils.isEmpty(SessionManager.getUserInfo().inviterCode)) {
                inviterCodeHint.setText("您已填写邀请码");
                inviterCodeInput.setEnabled(false);
                inviterCodeInput.setText(SessionManager.getUserInfo().inviterCode);
                submitButton.setEnabled(false);
            } else {
                submitButton.setOnClickListener(new InviteClickListener(this));
            }
            // A new listener is set on every logged-in resume, replacing the previous one.
            shareButton.setOnClickListener(new ShareDialogListener(this));
        }
    }
}
