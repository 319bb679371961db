/*
 * Opens the detail screen for a school tapped in the name-sorted list, passing its id under the
 * "school id" key.
 */
package com.zenvara.android.allset.school;

import android.content.Intent;
import android.view.View;

import com.zenvara.android.allset.common.view.OnItemClickListener;
import com.zenvara.android.allset.school.model.School;

class SortedSchoolItemClickListener implements OnItemClickListener {

    final SchoolPoolView owner;

    SortedSchoolItemClickListener(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent intent = new Intent(owner.activity, SchoolDetailActivity.class);
        // pos indexes sortAdapter, whose items are sortedSchools, so this listener fits only the
        // sorted list.
        School school = (School) owner.sortAdapter.getItem(pos);
        intent.putExtra("school id", school.id);
        owner.activity.startActivity(intent);
    }

}
