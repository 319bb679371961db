/*
 * Holds one school entry parsed from the list response; its natural order compares nameCh values
 * through PinyinComparator.compareStrings.
 */
package com.zenvara.android.allset.school.model;

import com.zenvara.android.allset.common.index.PinyinComparator;
import com.letv.mobile.http.model.LetvHttpBaseModel;

public class School extends LetvHttpBaseModel implements Comparable {

    private final PinyinComparator mComparator = new PinyinComparator();

    public String id;
    public String rank;
    public String nameCh;
    public String nameEn;
    public String iconUrl;

    @Override
    public int compareTo(Object another) {
        // Comparing with anything that is not a School throws ClassCastException, since the raw
        // Comparable gives no compile-time check.
        School other = (School) another;
        return mComparator.compareStrings(nameCh, other.nameCh);
    }

}
