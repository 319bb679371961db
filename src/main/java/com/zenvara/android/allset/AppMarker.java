/*
 * Final class with no members, so it declares no behaviour and holds no state.
 */
package com.zenvara.android.allset;

public final class AppMarker {
}
