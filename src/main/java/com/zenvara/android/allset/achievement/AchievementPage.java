/*
 * Builds the achievements screen: a horizontal list of six achievement cards, with a scrolling
 * text area below that shows the description of the card the list snapped to. createView inflates
 * and wires the views once. onResume rebuilds the achievement list from the session user's unlock
 * state and pushes it into the adapter, so createView must run before the first onResume. The
 * list, the text view and the running scroll offset are shared with ItemSpacingDecoration and
 * ScrollListener, which read and update them through package-private fields.
 */
package com.zenvara.android.allset.achievement;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.achievement.model.AchievementInfo;
import com.zenvara.android.allset.achievement.view.AchievementAdapter;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.login.account.SessionManager;
import com.letv.commonplayer.core.tools.AppContext;

import java.util.ArrayList;
import java.util.List;

public class AchievementPage extends BasePage {

    /**
     * Also serves as the built-once flag: createView only inflates while it is null.
     */
    private RelativeLayout rootLayout;

    private RecyclerView recyclerView;
    /**
     * Display order matters here: ScrollListener maps a snap position to an index in this list,
     * and ItemSpacingDecoration uses its size to find the last item.
     */
    List<AchievementInfo> achievements;
    TextView abstractText;

    private TextView titleText;

    private Activity activity;

    private AchievementAdapter adapter;

    /**
     * Total horizontal scroll in pixels, summed from the dx values ScrollListener receives; it
     * starts at 0 with the list at its first item.
     */
    int scrollOffset;

    public AchievementPage(Activity _activity) {
        activity = _activity;
    }

    /**
     * Creates a fresh list on every call, so unlock flags and icons reflect the current user each
     * time; each description is user-facing text that ends with the condition for earning the
     * achievement.
     */
    private void buildAchievements() {
        AchievementInfo target_locking = new AchievementInfo();
        target_locking.id = "1";
        // Unlock state comes from the session user by string id, and that flag also picks between
        // the got and not-got icon resources.
        target_locking.unlocked = SessionManager.getUserInfo().hasAchieved(target_locking.id);
        target_locking.icon = target_locking.unlocked
                ? activity.getResources().getDrawable(R.mipmap.achievement_got_logo1)
                : activity.getResources().getDrawable(R.mipmap.achievement_not_got_logo1);
        target_locking.description = "万事开头难。选校前对自己做一个全面客观地评估，包括在校成绩、外语考试成绩、个人履历等等。" +
                "小帆建议您参考院校库和学校官网，将意向学校划分为“保底型”、“匹配型”与“冲刺型”，每种类型选择2~4所即可。" +
                "\n\n【拿成就】\n当您将六所学校添加到院校清单后，即可达成Target Locking成就。";
        target_locking.englishName = "Target Locking".toUpperCase();
        target_locking.chineseName = "锁定目标";

        AchievementInfo social_butterfly = new AchievementInfo();
        social_butterfly.id = "2";
        social_butterfly.unlocked = SessionManager.getUserInfo().hasAchieved(social_butterfly.id);
        social_butterfly.icon = social_butterfly.unlocked
                ? activity.getResources().getDrawable(R.mipmap.achievement_got_logo3)
                : activity.getResources().getDrawable(R.mipmap.achievement_not_got_logo3);
        social_butterfly.description = "虽说留学道路上可以孤军奋战，但小帆仍然建议您找个伴。志同道合的人在一起互相学习互相鼓励，在将来的留学生活中彼此关照，这将会是您一生的财富。" +
                "\n\n【拿成就】\n在邀请好用中，完成三次邀请或被邀请，即可达成Social Butterfly成就。";
        social_butterfly.englishName = "Social Butterfly".toUpperCase();
        social_butterfly.chineseName = "社交达人";

        AchievementInfo test_killer = new AchievementInfo();
        test_killer.id = "3";
        test_killer.unlocked = SessionManager.getUserInfo().hasAchieved(test_killer.id);
        test_killer.icon = test_killer.unlocked
                ? activity.getResources().getDrawable(R.mipmap.achievement_got_logo4)
                : activity.getResources().getDrawable(R.mipmap.achievement_not_got_logo4);
        test_killer.description = "成绩不是万能的，但没有成绩是万万不能的。小帆衷心鼓励那些凭借自己努力拿到高分的申请者，这是海外名校的敲门砖。但是谨记，不要为了刷分而忽视了其他的一切。" +
                "\n\n【拿成就】\n当您托福/雅思获得积分1400分以上，且SAT/ACT获得积分2100以上（研究生为：GRE/GMAT积分获得2200以上），即可达成Test Killer成就。" +
                "PS：您可以提交多次考试，只要任意两项考试单次最高成绩满足条件即可。";
        test_killer.englishName = "Test Killer".toUpperCase();
        test_killer.chineseName = "考试杀手";

        AchievementInfo above_beyond = new AchievementInfo();
        above_beyond.id = "4";
        above_beyond.unlocked = SessionManager.getUserInfo().hasAchieved(above_beyond.id);
        above_beyond.icon = above_beyond.unlocked
                ? activity.getResources().getDrawable(R.mipmap.achievement_got_logo5)
                : activity.getResources().getDrawable(R.mipmap.achievement_not_got_logo5);
        above_beyond.description = "海外知名大学看中的不仅仅是成绩，而是申请者的个人价值。小帆建议您认真规划自己的背景提升，将自身性格、申请的专业和参加的活动结合在一起，完成一套有“主心骨”的个人履历。" +
                "千万不要为了凑够PS或简历的字数而盲目参加活动。" +
                "\n\n【拿成就】\n当您完成任务：参加社区活动、参加比赛、参加实习至少各一件，即可达成Above and Beyond成就。";
        above_beyond.englishName = "Above and Beyond".toUpperCase();
        above_beyond.chineseName = "超越自我";

        AchievementInfo show_tell = new AchievementInfo();
        show_tell.id = "5";
        show_tell.unlocked = SessionManager.getUserInfo().hasAchieved(show_tell.id);
        show_tell.icon = show_tell.unlocked
                ? activity.getResources().getDrawable(R.mipmap.achievement_got_logo6)
                : activity.getResources().getDrawable(R.mipmap.achievement_not_got_logo6);
        show_tell.description = "如果您喜欢小帆，请不要吝惜将您的果实分享给大家，小帆也会努力完善自己，让更多的申请者受益。" +
                "\n\n【拿成就】\n当您完成任意5次分享，新鲜事或订单至少各一次，即可达成Show and Tell成就。";
        show_tell.englishName = "Show and Tell".toUpperCase();
        show_tell.chineseName = "分享达人";

        AchievementInfo initative = new AchievementInfo();
        initative.id = "6";
        initative.unlocked = SessionManager.getUserInfo().hasAchieved(initative.id);
        initative.icon = initative.unlocked
                ? activity.getResources().getDrawable(R.mipmap.achievement_got_logo7)
                : activity.getResources().getDrawable(R.mipmap.achievement_not_got_logo7);
        initative.description = "非诚勿扰看过吧？当台上有两位女嘉宾留灯时，选择权就会落在男嘉宾手里。" +
                "留学也一样，一份offer只能说明你可以出国，但两份offer意味着你获得了选择的权利，接下来将会是第三份、第四份，甚至更多。" +
                "\n\n【拿成就】\n当您提交两次offer并审核通过后，即可达成Initiative成就。\n";
        initative.englishName = "Initiative".toUpperCase();
        initative.chineseName = "胜券在握";

        // Replaces any earlier list; the two helpers read it at once, but the adapter only sees it
        // after onResume passes it to setItems.
        achievements = new ArrayList<>();
        achievements.add(target_locking);
        achievements.add(social_butterfly);
        achievements.add(test_killer);
        achievements.add(above_beyond);
        achievements.add(show_tell);
        achievements.add(initative);
    }

    private void setupActionBar() {
        titleText = (TextView) rootLayout.findViewById(R.id.custom_actionbar_title_tv);
        // The title font is loaded from the app assets through AppContext.
        titleText.setTypeface(Typeface.createFromAsset(AppContext.getContext().getAssets(), "customfonts/titlefont.ttf"));
        titleText.setText("Achievements");

        rootLayout.findViewById(R.id.leftNavigationTV).setVisibility(View.GONE);
        rootLayout.findViewById(R.id.rightNavigationTV).setVisibility(View.GONE);
    }

    @Override
    public View createView() {
        if (rootLayout == null) {
            buildAchievements();

            // rootLayout is still null here, so inflate gets no parent and returns the layout's
            // own root, which must be a RelativeLayout for the cast to hold.
            rootLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.achievement_view, rootLayout);
            setupActionBar();

            recyclerView = (RecyclerView) rootLayout.findViewById(R.id.achievement_rv);

            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            // Horizontal orientation is what makes ScrollListener's dx-only offset tracking valid.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new AchievementAdapter(activity);
            recyclerView.setAdapter(adapter);

            // Both helpers keep a reference to this page to reach achievements, abstractText and
            // scrollOffset.
            recyclerView.addItemDecoration(new ItemSpacingDecoration(this));
            recyclerView.setOnScrollListener(new ScrollListener(this));

            abstractText = (TextView) rootLayout.findViewById(R.id.abstract_tv);
            // Caps the description height at the screen height minus 56, 240, 58 and 58 dp, 412 dp
            // in all, each passed through ScreenUtils.dpToPx. With a 1920 px screen at 3 px per
            // dp, that leaves 1920 - 1236 = 684 px, and ScrollingMovementMethod lets longer text
            // scroll inside it.
            abstractText.setMaxHeight(ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(56.0F)
                    - ScreenUtils.dpToPx(240.0F) - ScreenUtils.dpToPx(58.0F) - ScreenUtils.dpToPx(58.0F));
            abstractText.setMovementMethod(new ScrollingMovementMethod());
            // Starts on the first achievement, matching a scrollOffset of 0.
            abstractText.setText(achievements.get(0).description);
        }
        return rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relies on createView having already set adapter; rebuilding here refreshes unlocked
        // flags and icons when the user returns to the page.
        buildAchievements();
        adapter.setItems(achievements);
        adapter.notifyDataSetChanged();
    }
}
