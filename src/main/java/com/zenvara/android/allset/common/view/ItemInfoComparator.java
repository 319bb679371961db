/*
 * Orders ItemInfo records by ascending position, e.g. 2 before 5 since 2 - 5 = -3.
 */
package com.zenvara.android.allset.common.view;

import java.util.Comparator;

final class ItemInfoComparator implements Comparator<ItemInfo> {
    public int compareByPosition(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }

    @Override
    public int compare(ItemInfo lhs, ItemInfo rhs) {
        return compareByPosition(lhs, rhs);
    }
}
