/*
 * Hosts the mall screen: a title bar, a container showing one of four sub-pages (market, category,
 * cart, service), matching tab buttons, a cart-count badge and a pay button. createView builds
 * everything once and starts on the market page. After that, TabClickListener swaps pages through
 * the package-private fields shared with this class. A CartBadgeObserver registered with the
 * CartManager singleton calls refreshBadge on cart changes, which updates the badge and, on the
 * cart page, the pay button. Lifecycle calls pass to the current page, and back presses return to
 * the market tab before being left to the caller.
 */
package com.zenvara.android.allset.mall;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.Cart.CartFragment;
import com.zenvara.android.allset.mall.Cart.CartManager;
import com.zenvara.android.allset.mall.Service.OrderListPage;
import com.zenvara.android.allset.mall.category.CategoryPage;
import com.zenvara.android.allset.mall.market.MarketPage;
import com.letv.commonplayer.core.tools.AppContext;

public class MallPage extends BasePage {

    /*package*/ TextView titleView;
    /*package*/ ImageButton payButton;

    /**
     * Shows the number of items in the cart and is hidden when the cart is empty.
     */
    private TextView badgeView;
    private ImageButton marketButton;
    private ImageButton categoryButton;
    private ImageButton cartButton;
    private ImageButton serviceButton;
    /**
     * Null until createView runs; refreshBadge uses that to skip updates before the views exist.
     */
    private RelativeLayout rootView;

    /*package*/ View selectedTab;
    /*package*/ RelativeLayout container;
    /*package*/ Activity activity;
    /*package*/ BasePage currentPage;

    /*package*/ CartFragment cartPage;
    /*package*/ CategoryPage categoryPage;
    /*package*/ MarketPage marketPage;
    /*package*/ OrderListPage servicePage;

    /**
     * One listener serves all four tab buttons and onBackPressed, and tells them apart by view id.
     */
    private View.OnClickListener tabClickListener = new TabClickListener(this);
    private CartBadgeObserver badgeObserver = new CartBadgeObserver(this);

    public MallPage(Activity activity) {
        this.activity = activity;

        // Registered at construction, before any view exists. refreshBadge returns early until
        // createView has run. onDestroy removes it.
        CartManager.getInstance().addObserver(badgeObserver);
    }

    /**
     * Each sub-page is built once, from createView, and kept, so switching tabs reuses the same
     * instances.
     */
    private void createPages() {
        cartPage = new CartFragment(activity);
        categoryPage = new CategoryPage(activity);
        marketPage = new MarketPage(activity);
        servicePage = new OrderListPage(activity);
    }

    /**
     * Fetches the shared title view, applies the title font from the app's assets and hides both
     * navigation controls of the action-bar layout.
     */
    private void initTitle() {
        titleView = (TextView)rootView.findViewById(R.id.custom_actionbar_title_tv);
        titleView.setTypeface(Typeface.createFromAsset(AppContext.getContext().getAssets(),
                "customfonts/titlefont.ttf"));
        rootView.findViewById(R.id.leftNavigationTV).setVisibility(View.GONE);
        rootView.findViewById(R.id.rightNavigationTV).setVisibility(View.GONE);
    }

    /*package*/ final void refreshBadge() {
        if (rootView == null) {
            return;
        }

        // For example, three cart items show the badge with the text 3, and an empty cart hides
        // it.
        if (CartManager.getInstance().getItems().size() > 0) {
            badgeView.setText("" + CartManager.getInstance().getItems().size());
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }

        // The pay button is only touched while the cart page is current, where it follows the item
        // count; on other tabs TabClickListener keeps it hidden.
        if (currentPage == cartPage) {
            payButton.setVisibility(CartManager.getInstance().getItems().size() == 0
                    ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public View createView() {
        // currentPage is set at the end of the first build, so later calls return the existing
        // root view instead of inflating a new one.
        if (currentPage != null) {
            return rootView;
        }

        // Inflated without a parent, so the caller attaches the returned view.
        rootView = (RelativeLayout) ScreenUtils.inflateLayout(AppContext.getContext(),
                R.layout.activity_mall, null);
        initTitle();

        container = (RelativeLayout)rootView.findViewById(R.id.container);
        badgeView = (TextView)rootView.findViewById(R.id.badge_tv);
        payButton = (ImageButton) rootView.findViewById(R.id.pay_btn);
        payButton.setOnClickListener(new PayClickListener(this));
        marketButton = (ImageButton) rootView.findViewById(R.id.market_btn);
        marketButton.setOnClickListener(tabClickListener);
        categoryButton = (ImageButton)rootView.findViewById(R.id.category_btn);
        categoryButton.setOnClickListener(tabClickListener);
        cartButton = (ImageButton) rootView.findViewById(R.id.cart_btn);
        cartButton.setOnClickListener(tabClickListener);
        serviceButton = (ImageButton) rootView.findViewById(R.id.service_btn);
        serviceButton.setOnClickListener(tabClickListener);

        // Sub-pages are created after the shared views are found and before one of them is shown.
        createPages();

        currentPage = marketPage;
        // The market page is shown first and resumed directly, because no tab click runs for it.
        container.addView(marketPage.createView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        marketPage.onResume();
        selectedTab = marketButton;
        selectedTab.setSelected(true);
        titleView.setText(currentPage.getTitle());
        // refreshBadge leaves the pay button alone here because the cart page is not current, so
        // the next line hides it for the initial market tab.
        refreshBadge();
        payButton.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Before createView there is no current page to forward to.
        if (currentPage != null) {
            currentPage.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (currentPage != null) {
            currentPage.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the singleton cart manager would keep this page registered and keep
        // notifying it after it is destroyed.
        CartManager.getInstance().deleteObserver(badgeObserver);
        // The cart page exists, and observes the cart, once createView has run.
        if (currentPage != null) {
            cartPage.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        // From any other tab, back switches to the market tab the same way a tap on it would and
        // consumes the event. On the market tab it returns false, so the caller handles back.
        if (currentPage != marketPage) {
            tabClickListener.onClick(marketButton);

            return true;
        }

        return false;
    }
}
