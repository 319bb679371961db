/*
 * Creator callbacks that rebuild VerticalViewPager.SavedState from a Parcel with the given class
 * loader and allocate typed arrays of it.
 */
package com.zenvara.android.allset.common.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
    public VerticalViewPager.SavedState createState(Parcel parcel, ClassLoader loader) {
        return new VerticalViewPager.SavedState(parcel, loader);
    }

    /**
     * Returns an array of nulls of the requested size, as Parcelable creators are expected to.
     */
    public VerticalViewPager.SavedState[] createArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }

    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        // Delegates to createState, which passes the loader on to the SavedState constructor.
        return createState(parcel, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return createArray(size);
    }
}
