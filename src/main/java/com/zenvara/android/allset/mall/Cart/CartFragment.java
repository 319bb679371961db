/*
 * Shows the shopping cart as a vertical list of items followed by a totals footer, and keeps that
 * list in step with CartManager. The page registers itself as an observer of CartManager when
 * constructed and deregisters in onDestroy. Each change notification, and each onResume, hands the
 * manager's current item list to the adapter and redraws every row. createView must run before
 * onResume, because onResume uses the adapter without a null check.
 */
package com.zenvara.android.allset.mall.Cart;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvara.android.allset.R;
import com.zenvara.android.allset.common.BasePage;
import com.zenvara.android.allset.common.image.ScreenUtils;
import com.zenvara.android.allset.mall.Cart.view.CartAdapter;
import com.letv.commonplayer.core.tools.AppContext;

import java.util.Observable;
import java.util.Observer;

public class CartFragment extends BasePage implements Observer {

    private RecyclerView recyclerView;

    private RelativeLayout rootView;
    
    Activity activity;
    
    CartAdapter adapter;

    public CartFragment(Activity activity) {
        super();
        this.activity = activity;
        // Registering here rather than in createView means notifications can arrive before any
        // view exists, which is why update checks the adapter.
        CartManager.getInstance().addObserver(this);
    }

    @Override
    public View createView() {
        // The view hierarchy is built only once per page, and later calls return the same
        // rootView.
        if (rootView == null) {
            Context context = AppContext.getContext();
            rootView = (RelativeLayout) ScreenUtils.inflateLayout(context, R.layout.category_layout, null);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.category_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new CartAdapter(activity);
            // Both listeners keep a reference to this page so they can reach its adapter and
            // activity.
            adapter.setOnItemClickListener(new CartItemClickListener(this));
            // The item listener must be set before setAdapter, because CartAdapter passes it to
            // each CartItemView only when that row's view is created.
            adapter.setListener(new CartItemActionListener(this));
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }

    @Override
    public String getTitle() {
        return "Shopping Cart";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so changes made on other screens, such as the goods detail page,
        // appear when the cart is shown again.
        adapter.setItems(CartManager.getInstance().getItems());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the singleton CartManager would keep this page reachable and keep calling
        // update on it.
        CartManager.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object data) {
        // Notifications that arrive before createView are ignored; onResume fills the list when
        // the page is shown.
        if (adapter != null) {
            adapter.setItems(CartManager.getInstance().getItems());
            adapter.notifyDataSetChanged();
        }
    }
}
