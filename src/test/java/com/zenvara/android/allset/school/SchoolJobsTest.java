/*
 * Checks the drawer's schools page and the school detail activity against the server's seeded
 * schools. The page is reached through DrawerJobsTest's start, tapRow(3) and page helpers, and
 * settle lets pending work finish. names reads the School items straight from the adapter, so
 * order is checked without laying rows out. layout forces a measure and layout at a chosen height
 * whenever row views or scroll offsets are needed. touch presses one of the side bar's 26 equal
 * letter bands at its middle.
 */
package com.zenvara.android.allset.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvara.android.allset.AppTestCase;
import com.zenvara.android.allset.DrawerContainer.DrawerContainerAcitivty;
import com.zenvara.android.allset.DrawerContainer.DrawerJobsTest;
import com.zenvara.android.allset.R;
import com.zenvara.android.allset.TaskDetail.TaskDetailActivity;
import com.zenvara.android.allset.school.model.School;
import com.zenvara.android.allset.school.view.SchoolDetailItemView;
import com.zenvara.android.allset.school.view.SchoolListAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The schools page of the drawer (by region, A-Z) and the school detail. */
public class SchoolJobsTest extends AppTestCase {

    /** Lays a list out at the given height, as the next frame would. */
    static void layout(RecyclerView rv, int height) {
        // Measures exactly at the list's current width and the given height. A height such as
        // 20000 makes every row of a long list bound at once.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getTop() + height);
    }

    static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<String>();
        // Reads names from the adapter's data, not from views, so rows that are off screen still
        // count.
        SchoolListAdapter adapter = (SchoolListAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(((School) adapter.getItem(i)).nameCh);
        }
        return out;
    }

    static void tapTab(View page, int index) {
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index).performClick();
        // The tab strip is the first child of the tabs view, and index picks a tab within it.
        DrawerJobsTest.settle();
    }

    /**
     * Searches depth first and returns the first RecyclerView without an id, or null if there is
     * none.
     */
    static RecyclerView regionList(View v) {
        if (v instanceof RecyclerView && v.getId() == View.NO_ID) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = regionList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects the text of every TextView in depth-first order, including subclasses such as
     * buttons.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<String>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static View tv(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void regionTabListsSchoolsOfTheChosenRegionAndOpensTheDetail() {
        // Signing up gives the requests a token.
        signUp(newMobile(), "123456");
        DrawerContainerAcitivty a = DrawerJobsTest.start();
        DrawerJobsTest.tapRow(a, 3);
        View page = DrawerJobsTest.page(a);
        // The region list is the pager's list without an id (the A-Z list has one).
        final RecyclerView list = regionList(page.findViewById(R.id.view_pager));
        // Waits until the region list has loaded from the server.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The default region lists these three schools.
        assertEquals(Arrays.asList("哈佛大学", "斯坦福大学", "麻省理工学院"), names(list));

        View filter = page.findViewById(R.id.school_filter_view);
        // Tab 0 toggles the region filter open.
        tapTab(page, 0);
        assertEquals(View.VISIBLE, filter.getVisibility());
        // Choosing a region closes the filter and marks the chosen entry with a highlight colour.
        tv(page, R.id.filter_2_tv).performClick();
        assertEquals(View.GONE, filter.getVisibility());
        assertEquals(0xfff0ca21, ((TextView) tv(page, R.id.filter_2_tv)).getCurrentTextColor());
        // Waits for the new region's load before checking its order.
        waitFor(() -> names(list).contains("牛津大学"));
        assertEquals(Arrays.asList("牛津大学", "剑桥大学"), names(list));

        layout(list, list.getHeight());
        // Position 1 is 剑桥大学. Its seed id is 5, and that id is passed on as the "school id" extra.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("school id"));
    }

    @Test
    public void nameTabSortsAllSchoolsByPinyinAndTheSideBarJumpsToALetter() {
        signUp(newMobile(), "123456");
        DrawerContainerAcitivty a = DrawerJobsTest.start();
        DrawerJobsTest.tapRow(a, 3);
        View page = DrawerJobsTest.page(a);
        // Tab 1 lists all schools sorted by name.
        tapTab(page, 1);
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.sort_by_name_school_rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The sort follows the pinyin of the names: Duo, Ha, Jian, Ma, Mo, Niu, Si, Su, Xiang.
        assertEquals(Arrays.asList("多伦多大学", "哈佛大学", "剑桥大学", "麻省理工学院", "墨尔本大学", "牛津大学",
                "斯坦福大学", "苏黎世联邦理工学院", "香港大学"), names(list));

        layout(list, list.getHeight());
        View bar = page.findViewById(R.id.assort_view);
        // Every row is taken to be as tall as the first one, so a jump to the k-th school gives an
        // offset of (k - 1) rows.
        int row = list.getChildAt(0).getHeight();
        // "M" (13th of 26 letters) scrolls to 麻省理工学院, the 4th school; "L" has none and
        // falls back to "J" (剑桥大学, the 3rd).
        touch(bar, 12);
        assertEquals(3 * row, list.computeVerticalScrollOffset());
        touch(bar, 11);
        assertEquals(2 * row, list.computeVerticalScrollOffset());
    }

    static void touch(View bar, int letter) {
        // Aims at the middle of band letter. For letter 12 on a bar of height H, y = H * 12.5 /
        // 26.
        float y = bar.getHeight() * (letter + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one position, as a tap does.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0);
        bar.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0);
        bar.dispatchTouchEvent(up);
    }

    @Test
    public void detailShowsHeaderAndAllRowsAndAddsTheSchoolToTheTask() {
        signUp(newMobile(), "123456");
        SchoolDetailActivity d = Robolectric.buildActivity(SchoolDetailActivity.class,
                new Intent().putExtra("school id", "1")).setup().get();
        // Waits until the detail activity has stored the loaded school.
        waitFor(() -> d.school != null);
        RecyclerView rv = (RecyclerView) d.findViewById(R.id.school_detail_rv);
        // The 20000 px height binds all the detail rows, so none are missing from the count below.
        layout(rv, 20000);
        assertEquals("哈佛大学\nHarvard University", text(rv, R.id.name_tv));
        assertEquals("www.harvard.edu", text(rv, R.id.website_tv));
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Only item rows are counted, which leaves out the header with the name and website.
            if (row instanceof SchoolDetailItemView) {
                rows.add(text(row, R.id.name_tv) + "=" + text(row, R.id.value_tv));
            }
        }
        assertEquals(20, rows.size());
        // Rows are compared with the loaded school's own fields: index 8 is the admit ratio, 9 the
        // ACT range and 19 the apply fee.
        assertEquals("往届录取率=" + d.school.admitRatio, rows.get(8));
        assertEquals("ACT成绩范围=" + d.school.act, rows.get(9));
        assertEquals("申请费用=" + d.school.applyFee, rows.get(19));

        tv(rv, R.id.add_to_task_btn).performClick();
        Intent task = shadowOf(d).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        // The task screen gets the school's id and its Chinese name as the title.
        assertEquals("1", task.getStringExtra("id"));
        assertEquals("哈佛大学", task.getStringExtra("title"));
        // The school-choice task opens with the school as its new row's title.
        TaskDetailActivity t = Robolectric.buildActivity(TaskDetailActivity.class, task).setup().get();
        // Waits until the task list view exists, then lets pending work settle before it is laid
        // out.
        waitFor(() -> t.findViewById(R.id.task_detail_rv) != null);
        DrawerJobsTest.settle();
        RecyclerView subtasks = (RecyclerView) t.findViewById(R.id.task_detail_rv);
        layout(subtasks, 20000);
        // The school name appears among the texts of the new row.
        assertTrue(texts(subtasks).contains("哈佛大学"));
    }

    @Test
    public void failedSchoolLoadSaysWhy() {
        signUp(newMobile(), "123456");
        SchoolDetailActivity d = Robolectric.buildActivity(SchoolDetailActivity.class,
                new Intent().putExtra("school id", "999")).setup().get();
        // For an unknown id the server answers with a refusal, and its text is shown as a toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("学校不存在", ShadowToast.getTextOfLatestToast());
        // A failed load never sets school.
        assertTrue(d.school == null);
    }
}
