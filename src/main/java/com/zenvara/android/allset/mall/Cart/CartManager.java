/*
 * Holds the single cart item list for the app, stores it as a JSON array in shared preferences,
 * and notifies observers after each change. The first getInstance call loads the stored JSON, or
 * starts an empty list when nothing is stored. updateItem, removeItem and clear each change the
 * list, write it back and notify observers. The totals are recomputed from the current list on
 * every call and are not cached.
 */
package com.zenvara.android.allset.mall.Cart;

import com.alibaba.fastjson.JSON;
import com.zenvara.android.allset.mall.Cart.model.CartItem;
import com.letv.commonplayer.core.util.SharedPreferenceUtils;
import com.letv.commonplayer.core.tools.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CartManager extends Observable {

    private List<CartItem> items;

    private static CartManager instance;

    /**
     * Synchronized so concurrent first calls cannot create two managers with separate lists.
     */
    synchronized public static CartManager getInstance() {
        if (instance == null) {
            instance = new CartManager();
            String storedJson = SharedPreferenceUtils.getString("SHARED_PREFERENCE_KEY_CART_ITEM", null);
            if (StringUtils.isEmpty(storedJson)) {
                instance.items = new ArrayList<CartItem>();
            } else {
                instance.items = JSON.parseArray(storedJson, CartItem.class);
            }
            instance.setChanged();
            instance.notifyObservers();
        }
        return instance;
    }

    /**
     * Matches by id, so an item whose id is already in the cart replaces that entry in place, and
     * any other item is appended at the end.
     */
    public void updateItem(CartItem item) {
        CartItem existing = null;
        for (CartItem cartItem : items) {
            if (cartItem.id.equals(item.id)) {
                existing = cartItem;
                break;
            }
        }
        if (existing == null) {
            items.add(item);
        } else {
            items.set(items.indexOf(existing), item);
        }
        // Saves the whole list after every change, so the stored JSON always mirrors the in-memory
        // list.
        SharedPreferenceUtils.putString("SHARED_PREFERENCE_KEY_CART_ITEM", JSON.toJSONString(items));
        setChanged();
        notifyObservers();
    }

    /**
     * Returns the backing list itself, not a copy, so callers see later changes and any change
     * they make alters the cart.
     */
    public List<CartItem> getItems() {
        return items;
    }

    /**
     * Saving and notifying happen even when no item with that id exists.
     */
    public void removeItem(CartItem item) {
        CartItem existing = null;
        for (CartItem cartItem : items) {
            if (cartItem.id.equals(item.id)) {
                existing = cartItem;
                break;
            }
        }
        if (existing != null) {
            items.remove(items.indexOf(existing));
        }
        SharedPreferenceUtils.putString("SHARED_PREFERENCE_KEY_CART_ITEM", JSON.toJSONString(items));
        setChanged();
        notifyObservers();
    }
    
    /**
     * Writes null instead of an empty array, so the next load takes the empty-string branch and
     * starts a new list.
     */
    public void clear(){
        items.clear();
        setChanged();
        notifyObservers();
        SharedPreferenceUtils.putString("SHARED_PREFERENCE_KEY_CART_ITEM", null);
    }

    /**
     * Integer math, truncated per item: count 3, point "150", discount 90 gives 405. An empty
     * point counts as 0; any other non-numeric point makes the whole total 0.
     */
    public int getTotalPoints() {
        int points = 0;
        try {
            for (CartItem item : items) {
                points += StringUtils.isEmpty(item.point) ? 0 : item.count * Integer.parseInt(item.point) * item.discount / 100;
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        return points;
    }

    /**
     * price is in hundredths and discount is a percent. Count 2, price "1999", discount 85 gives
     * 39.98 * 0.85 = 33.983, rounded to 33.98. An empty price counts as 0.
     */
    public float getTotalPrice() {
        float price = 0;
        try {
            for (CartItem item : items) {
                float itemPrice = StringUtils.isEmpty(item.price) ? 0 : item.count * Float.parseFloat(item.price) / 100;
                double discounted = item.discount * itemPrice / 100;
                // each item is rounded to two decimals before summing
                price += new BigDecimal(discounted).setScale(2, RoundingMode.HALF_UP).floatValue();
            }
        } catch (NumberFormatException e) {
            return 0;
        }
        // The per-item values are rounded, but their float sum can drift, so the total is rounded
        // to two decimals again.
        price = new BigDecimal(price).setScale(2, RoundingMode.HALF_UP).floatValue();
        return price;
    }
}
