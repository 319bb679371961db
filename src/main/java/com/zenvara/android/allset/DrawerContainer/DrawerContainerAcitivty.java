/*
 * Main activity that hosts seven content pages in one container and switches between them from a
 * side drawer built with the MaterialDrawer library. onCreate builds the menu models, the header
 * and drawer items, the page list and the views, shows the news page, starts the update check and
 * builds the drawer last. selectMenuItem maps a drawer position to a page and swaps that page's
 * view into the container. The listener classes in this package call back into it and use its
 * drawer, indicator, arrow drawable and update checker through package-visible fields. Lifecycle
 * calls go to the current page, and activity results go to every page.
 */
package com.zenvara.android.allset.DrawerContainer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenvara.android.allset.AllsetApplication;
import com.zenvara.android.allset.DrawerContainer.item.DrawerHeaderItem;
import com.zenvara.android.allset.DrawerContainer.item.PrimaryDrawerItem;
import com.zenvara.android.allset.DrawerContainer.model.DrawerItemModel;
import com.zenvara.android.allset.DrawerContainer.model.DrawerProfileItem;
import com.zenvara.android.allset.NewsDashboard.NewsDashboardPage;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.achievement.AchievementPage;
import com.zenvara.android.allset.invite.InviteFragment;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.login.LoginActivity;
import com.zenvara.android.allset.login.account.SessionManager;
import com.zenvara.android.allset.mall.MallPage;
import com.zenvara.android.allset.profile.ProfilePage;
import com.zenvara.android.allset.QA.QAFragment;
import com.zenvara.android.allset.school.SchoolPoolView;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.letv.commonplayer.core.time.SyncManager;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;

import java.util.ArrayList;
import java.util.List;
import com.letv.commonplayer.core.tools.AppContext;

public class DrawerContainerAcitivty extends AppCompatActivity  {


    /**
     * Seven pages: index 0 is the profile and index 1 is the news dashboard, which serves drawer
     * positions 1 and 2. Indexes 2 to 6 match drawer positions 3 to 7.
     */
    private List<BasePage> fragments;
    /**
     * Set only by selectMenuItem, and dereferenced without a null check in onPause, onResume,
     * onStop and onBackPressed, so onCreate must show a page before those run.
     */
    private BasePage currentFragment;

    /**
     * SyncManager.getNow value of the last back press that showed the exit toast; 0 means no press
     * has shown it yet.
     */
    private long lastBackPressTime;
    /**
     * Seven entries in drawer order; entry n appears at drawer position n + 1 because the header
     * takes position 0.
     */
    private List<DrawerItemModel> menuItemData;


    private List<com.mikepenz.materialdrawer.model.interfaces.IDrawerItem> drawerItems;



    private RelativeLayout container;

    /**
     * Drawer下拉菜单左上Indicator以及点击事件
     */
    ImageView drawerIndicator;


    /**
     * Its progress follows the drawer slide offset, which DrawerStateListener sets.
     */
    DrawerArrowDrawable arrowDrawable;
    /**
     * Stays null until the end of onCreate, which is why selectMenuItem checks it before use.
     */
    Drawer drawer;

    /**
     * One instance is shared by the header built here and by the headers rebuilt in
     * DrawerStateListener and ProfileRefreshCallback, so every header opens settings when clicked.
     */
    View.OnClickListener headerClickListener = new OpenSettingClickListener(this);

    private View currentView;


    /*自动更新用的变量*/
    IFlytekUpdate updateChecker;
    /**
     * Created at field initialization so that it exists before initUpdate passes it to autoUpdate.
     */
    private IFlytekUpdateListener updateListener = new UpdateListener(this);



    /**
     * 初始化侧边栏各个item
     */
    private void initMenuItems() {
        // A new list is made on every call. onCreate calls this method and initDrawerItems calls
        // it again, so the second list replaces the first.
        menuItemData = new ArrayList<>();
        DrawerItemModel item1 = new DrawerItemModel(getResources().getDrawable(R.drawable.drawer_icon_news),
                "新鲜事");
        DrawerItemModel item2 = new DrawerItemModel(getResources().getDrawable(R.drawable.drawer_icon_dashboard),
                "任务清单");
        DrawerItemModel item3 = new DrawerItemModel(getResources().getDrawable(R.drawable.drawer_icon_schools),
                "院校库");
        DrawerItemModel item4 = new DrawerItemModel(getResources().getDrawable(R.drawable.drawer_icon_achievement),
                "成就");
        DrawerItemModel item5 = new DrawerItemModel(getResources().getDrawable(R.drawable.drawer_icon_market),
                "留学集市");
        DrawerItemModel item6 = new DrawerItemModel(getResources().getDrawable(R.drawable.drawer_icon_invite),
                "邀请好友");
        DrawerItemModel item7 = new DrawerItemModel(getResources().getDrawable(R.drawable.drawer_icon_qa),
                "Q&A");
        // The add order fixes both the drawer order and positions 1 to 7.
        menuItemData.add(item1);
        menuItemData.add(item2);
        menuItemData.add(item3);
        menuItemData.add(item4);
        menuItemData.add(item5);
        menuItemData.add(item6);
        menuItemData.add(item7);
    }

    /**
     * 侧边栏menu item点击事件，切换内容页页面
     *
     * @param pos
     *         侧边栏item位置 (0为profile页面)
     */
     final void selectMenuItem(final int pos) {
        // For positions 3 and above the method shows a toast and returns while the application's
        // active flag is true, before any page is touched.
        if (pos > 2 && AllsetApplication.getInstance().isActive()) {
            Toast.makeText(this, "登录后才可查看哦~", Toast.LENGTH_SHORT).show();
            return;
        }

        // Display fragment corresponding to drawers index
        BasePage fragment;
        // Example: pos 5 falls to default and shows fragments.get(4), the MallPage. Pos 1 and pos
        // 2 both show fragments.get(1) but select tab 0 or tab 1 on it.
        switch (pos) {
            case 0:
                // When not logged in, the login screen opens with INVALID_TOKEN_EXTRA set and the
                // current page stays on screen.
                if (!SessionManager.isLoggedIn()) {
                    Intent loginIntent = new Intent(AppContext.getContext(), LoginActivity.class);
                    loginIntent.putExtra(LoginActivity.INVALID_TOKEN_EXTRA, true);
                    startActivity(loginIntent);
                    return;
                }

                fragment = fragments.get(pos);  // 显示profile
                break;
            case 1:
                fragment = fragments.get(1);
                ((NewsDashboardPage) fragment).selectTab(0);
                break;
            case 2:
                fragment = fragments.get(1);
                ((NewsDashboardPage) fragment).selectTab(1);
                break;
            default:
                fragment = fragments.get(pos - 1);
                break;
        }
        if (fragment != null) {
            currentFragment = fragment;
            currentView = fragment.createView();
            // removeAllViews also removes drawerIndicator, so it is added back after the page view
            // to sit on top of it.
            container.removeAllViews();
            container.addView(currentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(drawerIndicator);
            if (drawer != null) {
                // Passing false keeps the drawer from firing its item click listener, which would
                // call this method again.
                drawer.setSelectionAtPosition(pos, false);
            }
            fragment.onResume();
        }
    }


    private void initDrawerItems() {
        // The header reflects SessionManager.getUserInfo at creation time; DrawerStateListener
        // rebuilds it each time the drawer opens.
        DrawerHeaderItem headerItem = new DrawerHeaderItem(headerClickListener);
        headerItem.setHeaderData(new DrawerProfileItem(SessionManager.getUserInfo().iconUrl,
                SessionManager.getUserInfo().score, SessionManager.getUserInfo().name));
        initMenuItems();
        drawerItems = new ArrayList<>();
        // The header goes first at position 0, followed by one PrimaryDrawerItem per menu entry at
        // positions 1 to 7.
        drawerItems.add(headerItem);
        for (DrawerItemModel item : menuItemData) {
            PrimaryDrawerItem drawerItem = new PrimaryDrawerItem();
            drawerItem.setItemData(item);
            drawerItems.add(drawerItem);
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // selectMenuItem's index arithmetic depends on this add order.
        fragments.add(new ProfilePage(this));

        NewsDashboardPage page = new NewsDashboardPage(this);
        // Tab changes inside this page move the drawer selection through ItemSelectCallback.
        page.setListener(new ItemSelectCallback(this));
        fragments.add(page);

        fragments.add(new SchoolPoolView(this));
        fragments.add(new AchievementPage(this));
        fragments.add(new MallPage(this));
        fragments.add(new InviteFragment(this));
        fragments.add(new QAFragment(this));
    }

    private void initViews() {
        // The layout must be set before the findViewById calls below can return the container and
        // the indicator.
        setContentView(R.layout.activity_drawer_container_acitivty);
        container = (RelativeLayout) findViewById(R.id.container);
        drawerIndicator = (ImageView) findViewById(R.id.drawer_indicator);

        arrowDrawable = new DrawerArrowDrawable(this);
        arrowDrawable.setColor(Color.WHITE);
        // Bar length and the arrow sizes are converted from dp to pixels, while gap size and bar
        // thickness are passed as raw values.
        arrowDrawable.setBarLength(ScreenUtils.dpToPx(10f));
        arrowDrawable.setGapSize(7f);
        arrowDrawable.setBarThickness(3f);
        arrowDrawable.setArrowHeadLength(ScreenUtils.dpToPx(5f));
        arrowDrawable.setArrowShaftLength(ScreenUtils.dpToPx(9f));

        drawerIndicator.setImageDrawable(arrowDrawable);
        drawerIndicator.setOnClickListener(new DrawerToggleClickListener(this));
    }


    /**
     * 初始化自动更新
     */
    private void initUpdate() {
         updateChecker = IFlytekUpdate.getInstance(this);
         updateChecker.setParameter("update_wifi", "false");
         updateChecker.setParameter("update_style", "dialog");
         // The result arrives in UpdateListener, which uses updateChecker to show the details.
         updateChecker.autoUpdate(AppContext.getContext(), updateListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result goes to all seven pages, not only the current one, with no filtering by
        // requestCode.
        for (BasePage page : fragments) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. After that, the current page can consume the press by
        // returning true from its own onBackPressed.
        if (drawer.isDrawerOpen()) {
            drawer.closeDrawer();
        } else if (!currentFragment.onBackPressed()) {
            // Back from any page other than fragments.get(1) selects drawer position 1, the
            // news entry, instead of leaving.
            if (currentFragment != fragments.get(1)) {
                // Passing true fires the item click listener, which runs selectMenuItem(1) and
                // closes the drawer.
                drawer.setSelectionAtPosition(1, true);
            } else {
                // The first press never exits. A later press exits only when the clock has advanced by
                // less than 2000 since the previous press: 1500 apart exits, while 2500 apart
                // shows the toast again and restarts the wait.
                if (lastBackPressTime != 0 && SyncManager.getNow() - lastBackPressTime < 2000) {
                    super.onBackPressed();
                } else {
                    lastBackPressTime = SyncManager.getNow();
                    Toast.makeText(this, "再按一次退出齐活儿", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments and views must exist before selectMenuItem(1). The drawer is built last, so
        // that first call skips drawer.setSelectionAtPosition.
        initMenuItems();
        initDrawerItems();
        initFragments();
        initViews();
        selectMenuItem(1);
        initUpdate();   //初始化自动更新检查

        // The initial selection at position 1 matches the news page that selectMenuItem(1) has
        // already shown.
        drawer =  new DrawerBuilder()
                .withSliderBackgroundColor(-654311424)
                .withSelectedItemByPosition(1)
                .withActivity( this )
                .withDrawerWidthDp(220)
                .withOnDrawerListener(new DrawerStateListener(this))
                .withDrawerItems(drawerItems)
                .withOnDrawerItemClickListener(new DrawerItemClickListener(this))
                .build();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the application's visible flag, then gives every page, not only the current one,
        // its onDestroy.
        AllsetApplication.getInstance().setVisible(true);
        for (BasePage page : fragments) {
            page.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentFragment.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        currentFragment.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Because onPause also runs before onStop, the current page receives onPause twice with no
        // onResume in between.
        currentFragment.onPause();
    }
}
