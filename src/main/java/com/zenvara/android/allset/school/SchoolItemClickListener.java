/*
 * Opens the detail screen for a school tapped in the region list, passing its id under the "school
 * id" key that SchoolDetailActivity reads.
 */
package com.zenvara.android.allset.school;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.school.model.School;

class SchoolItemClickListener implements OnItemClickListener {

    final SchoolPoolView owner;

    SchoolItemClickListener(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = new Intent(owner.activity, SchoolDetailActivity.class);
        // pos indexes regionAdapter, so this listener fits only the region list.
        School school = (School) owner.regionAdapter.getItem(pos);
        intent.putExtra("school id", school.id);
        owner.activity.startActivity(intent);
    }

}
