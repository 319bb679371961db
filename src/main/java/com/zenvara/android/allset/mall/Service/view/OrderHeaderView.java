/*
 * Header row showing the user's avatar, name, score and six achievement icons, all read from
 * SessionManager.getUserInfo(). The layout is inflated once in the constructor. refresh runs then
 * and again from OrderAdapter on each bind of position 0, and it fills every view from the current
 * session data.
 */
package com.zenvara.android.allset.mall.Service.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.StringUtils;
import com.letv.commonplayer.core.imagecache.ImageCacheManager;

public class OrderHeaderView extends LinearLayout{

	private ImageView avatarView;
	private TextView nameView;
	private TextView pointsView;
	private ImageView achievementView1;
	private ImageView achievementView2;
	private ImageView achievementView3;
	private ImageView achievementView4;
	private ImageView achievementView5;
	private ImageView achievementView6;

	/**
	 * Entry i is the icon for achievement view i+1, picked when hasAchieved gets the string of
	 * i+1. notGotIcons keeps the same order, so both arrays need six entries.
	 */
	private int[] gotIcons = {
			R.mipmap.achievement_got_1,
			R.mipmap.achievement_got_3,
			R.mipmap.achievement_got_4,
			R.mipmap.achievement_got_5,
			R.mipmap.achievement_got_6,
			R.mipmap.achievement_got_7
	};

	private int[] notGotIcons = {
			R.mipmap.achievement_not_got_1,
			R.mipmap.achievement_not_got_3,
			R.mipmap.achievement_not_got_4,
			R.mipmap.achievement_not_got_5,
			R.mipmap.achievement_not_got_6,
			R.mipmap.achievement_not_got_7
	};

	public OrderHeaderView(Context context) {
		super(context);
		initLayout();
	}

	public OrderHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	public OrderHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initLayout();
	}

	private void initLayout() {
		ScreenUtils.inflateLayout(getContext(), R.layout.order_header_view, this);
		// Filling the views here means the header has content before any bind.
		refresh();
	}
	
	/**
	 * Each call looks the views up again and reads the user info anew rather than caching it.
	 */
	public void refresh(){

		avatarView = (ImageView) findViewById(R.id.avatar_img);
		// An empty icon URL falls back to the bundled default avatar instead of loading from the
		// image cache.
		if (!StringUtils.isEmpty(SessionManager.getUserInfo().iconUrl)) {
			ImageCacheManager.getInstance().displayImage(SessionManager.getUserInfo().iconUrl, avatarView);
		} else {
			avatarView.setImageResource(R.mipmap.default_avatar);
		}

		nameView = (TextView) findViewById(R.id.name_tv);
		nameView.setText(SessionManager.getUserInfo().name);

		pointsView = (TextView) findViewById(R.id.points_tv);
		// The score is shown with the 积分 suffix appended, so 120 shows as 120积分.
		pointsView.setText(SessionManager.getUserInfo().score + "积分");

		achievementView1 = (ImageView) findViewById(R.id.achievement_iv_1);
		// Each line sets the earned or unearned icon by whether the user has the matching
		// achievement id.
		achievementView1.setImageResource(SessionManager.getUserInfo().hasAchieved("1") ? gotIcons[0] : notGotIcons[0]);
		achievementView2 = (ImageView) findViewById(R.id.achievement_iv_2);
		achievementView2.setImageResource(SessionManager.getUserInfo().hasAchieved("2") ? gotIcons[1] : notGotIcons[1]);
		achievementView3 = (ImageView) findViewById(R.id.achievement_iv_3);
		achievementView3.setImageResource(SessionManager.getUserInfo().hasAchieved("3") ? gotIcons[2] : notGotIcons[2]);
		achievementView4 = (ImageView) findViewById(R.id.achievement_iv_4);
		achievementView4.setImageResource(SessionManager.getUserInfo().hasAchieved("4") ? gotIcons[3] : notGotIcons[3]);
		achievementView5 = (ImageView) findViewById(R.id.achievement_iv_5);
		achievementView5.setImageResource(SessionManager.getUserInfo().hasAchieved("5") ? gotIcons[4] : notGotIcons[4]);
		achievementView6 = (ImageView) findViewById(R.id.achievement_iv_6);
		achievementView6.setImageResource(SessionManager.getUserInfo().hasAchieved("6") ? gotIcons[5] : notGotIcons[5]);
	}
}
