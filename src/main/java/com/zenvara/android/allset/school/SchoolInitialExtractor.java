/*
 * Supplies the grouping key for the alphabet index: each school is keyed by the uppercase initial
 * from SchoolPoolView.getInitial, such as "B" or "#".
 */
package com.zenvara.android.allset.school;

import com.zenvara.android.allset.common.index.KeyExtractor;
import com.zenvara.android.allset.school.model.School;

class SchoolInitialExtractor implements KeyExtractor<String, School> {

    final SchoolPoolView owner;

    SchoolInitialExtractor(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public String extractKey(School data) {
        return owner.getInitial(data);
    }

}
