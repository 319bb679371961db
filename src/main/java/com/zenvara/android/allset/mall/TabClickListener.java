/*
 * Switches the mall page's visible sub-page when a tab button is tapped, or when onBackPressed
 * simulates a market-tab tap. It updates the selected tab, the pay button and the title, and swaps
 * the current page's view in the shared container. It depends on the package-private fields
 * MallPage fills in createView, so it may only run after that.
 */
package com.zenvara.android.allset.mall;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.mall.Cart.CartManager;

class TabClickListener implements View.OnClickListener {

    final MallPage mallPage;

    TabClickListener(MallPage mallPage) {
        this.mallPage = mallPage;
    }

    @Override
    public void onClick(View v) {
        // Selection moves to the tapped tab before the same-page check, so tapping the current tab
        // still leaves it selected.
        mallPage.selectedTab.setSelected(false);
        v.setSelected(true);
        mallPage.selectedTab = v;
        // Hidden for every tab first; only the cart case below can show it again.
        mallPage.payButton.setVisibility(View.GONE);

        BasePage newPage = null;

        switch (v.getId()) {
            case R.id.market_btn: {
                newPage = mallPage.marketPage;
                break;
            }
            case R.id.category_btn: {
                newPage = mallPage.categoryPage;
                break;
            }
            case R.id.cart_btn: {
                newPage = mallPage.cartPage;
                // For example, with two items in the cart the pay button appears, and with an
                // empty cart it stays hidden.
                if (CartManager.getInstance().getItems().size() > 0) {
                    mallPage.payButton.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.service_btn: {
                newPage = mallPage.servicePage;
                break;
            }
            default:
                break;
        }

        // Tapping the tab already shown stops here, with no view swap or lifecycle calls.
        if (newPage == mallPage.currentPage) {
            return;
        }

        // Removal finds the old view by calling createView again, so each sub-page's createView
        // must return the same view it returned before.
        mallPage.container.removeView(mallPage.currentPage.createView());
        // The order is fixed: detach and pause the old page, attach and resume the new one, then
        // record it as current and show its title.
        mallPage.currentPage.onPause();
        mallPage.container.addView(newPage.createView(), new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        newPage.onResume();
        mallPage.currentPage = newPage;
        mallPage.titleView.setText(newPage.getTitle());
    }
}
