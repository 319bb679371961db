/*
 * Scrolls the name-sorted school list to the group for a letter touched on the sidebar index,
 * falling back to the nearest earlier letter that has schools.
 */
package com.zenvara.android.allset.school;

import com.zenvara.android.allset.common.view.AssortListener;
import com.zenvara.android.allset.school.model.School;
import com.zenvara.android.allset.common.image.ScreenUtils;

import java.util.List;

class AssortLetterListener implements AssortListener {

    final SchoolPoolView owner;

    AssortLetterListener(SchoolPoolView owner) {
        this.owner = owner;
    }

    @Override
    public void onLetterSelected(String letter) {
        List<String> keys = owner.alphabetGroups.getKeys();
        // Stays -1 if letter is not among the sidebar letters. The walk-back loop then doesn't run
        // and nothing scrolls.
        int letter_index = -1;

        for(int i = 0; i < owner.assortView.letters.length; i++) {
            if(owner.assortView.letters[i].equals(letter)) {
                letter_index = i;
                break;
            }
        }

        int matched_key_index = -1;

        // walk back from the touched letter to the nearest letter that has schools
        keyLoop:
        for(int i = letter_index; i >= 0; i--) {
            String current_letter = owner.assortView.letters[i];
            for(int j = 0; j < keys.size(); j++) {
                String current_key = keys.get(j);
                if(current_letter.equals(current_key)) {
                    matched_key_index = j;
                    break keyLoop;
                }
            }
        }

        if(matched_key_index != -1) {
            School first_school = owner.alphabetGroups.getValue(matched_key_index, 0);
            int index = owner.sortedSchools.indexOf(first_school);
            // The offset assumes every row is 90dp tall. If the group's first school is at list
            // index 5 and 90dp is 180px, the target is 900px; from a current offset of 300 the
            // list scrolls down by 600, and a negative delta scrolls up.
            int height = ScreenUtils.dpToPx(90.0F);
            int delta = index * height - owner.sortRecycler.computeVerticalScrollOffset();
            owner.sortRecycler.scrollBy(0, delta);
        }

    }

    @Override
    public void onLetterReleased() {

    }

}
