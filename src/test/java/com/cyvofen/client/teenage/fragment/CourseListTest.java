/*
 * Covers the course list in the facet screen's learning area. The tab at position 0 lists courses
 * in progress and the tab at position 1 lists finished ones. One unit in each of two courses is
 * marked learned on the server, and then the app is launched through the loading screen. The test
 * checks row names and that the second learning row opens the quiz screen on the courses page. It
 * checks that a delete asks first and that cancelling keeps the course. It checks that a confirmed
 * delete removes the course locally and on the server, and that a finished course opens its unit
 * gallery.
 */
package com.cyvofen.client.teenage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvofen.api.course.BBCourseSummary;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.api.course.UserUnit;
import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.activity.FacetActivity;
import com.cyvofen.client.teenage.activity.LoadingActivity;
import com.cyvofen.client.teenage.activity.QuizActivity;
import com.cyvofen.client.teenage.activity.UnitGalleryActivity;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.helper.CourseRepository;
import com.cyvofen.client.teenage.helper.UnitRecordHelper;
import com.cyvofen.client.teenage.rpc.ApiServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CourseListTest {

    private static UserRpcClient client() {
        // Blocks for the users service client, so the calls below go straight to the server.
        return ApiServices.getUsersService().toBlocking().single();
    }

    /** The rows of the course tab at the position, once its list is shown. */
    private static RecyclerView tab(FacetActivity facet, int position) throws Exception {
        ((TabLayout) facet.findViewById(R.id.course_tabs)).getTabAt(position).select();
        // The learn fragment keeps the course list as a child fragment. Its pending transactions
        // are run first, so the selected tab's list fragment exists before it is looked up.
        Fragment learn = facet.getFragmentManager().findFragmentById(R.id.place_holder);
        learn.getChildFragmentManager().executePendingTransactions();
        Fragment list = learn.getChildFragmentManager().findFragmentById(R.id.course_place_holder);
        // The recycler view is the first child of the list fragment's root view. The wait ends
        // once every adapter item has a bound row.
        RecyclerView rows = (RecyclerView) ((ViewGroup) list.getView()).getChildAt(0);
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == rows.getAdapter().getItemCount());
        return rows;
    }

    private static String name(RecyclerView rows, int position) {
        return ((TextView) rows.getChildAt(position).findViewById(R.id.name)).getText().toString();
    }

    private static AlertDialog dialog() throws Exception {
        // Waits for a dialog and then requires that it is showing.
        AlertDialog dialog = (AlertDialog) Backend.waitFor(ShadowDialog::getLatestDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void coursesShowInTheirTabsAndAreDeletedAfterConfirmingAndEntered() throws Exception {
        Backend.start();
        Backend.signIn("14100000001");
        for (int[] unit : new int[][]{{1, 101}, {2, 201}}) { // course 1 of two units in progress, course 2 done
            // Each pair is a course id and a unit id. One unit with learned status 1 and the
            // current time is sent for each course.
            client().updateUserUnits(unit[0], Collections.singletonList(new UserUnit.Builder().setUnitId(unit[1])
                    .setLearnedStatus(1).setLearnedAt(System.currentTimeMillis()).build()));
        }
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        FacetActivity facet = Robolectric.buildActivity(FacetActivity.class, next).setup().get();
        // Local unit records are filled after the facet screen opens. Waiting until course 1
        // counts one learned unit keeps the list from being read too early.
        Backend.waitFor(() -> UnitRecordHelper.countLearnedUnitRecords(1).toBlocking().value() == 1);

        RecyclerView learning = tab(facet, 0);
        // Course 1 is the only course in progress, yet the tab has two rows. The second row opens
        // the quiz screen on the courses page instead of opening a course.
        assertEquals(2, learning.getChildCount());
        assertEquals("Everyday Words", name(learning, 0));
        learning.getChildAt(1).performClick();
        Intent shop = shadowOf(facet).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("http://x.example/teenager/courses/", shop.getStringExtra("extra_url"));

        // A long press on the card asks whether to delete, and the negative button cancels. After
        // queued work runs, the list still has two items and the server still has two courses.
        learning.getChildAt(0).findViewById(R.id.card).performLongClick();
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // A check that is always true lets queued tasks run once before the counts are read.
        Backend.waitFor(() -> true);
        assertEquals(2, learning.getAdapter().getItemCount());
        assertEquals(2, client().getUserBasicInfo().courses.size());
        // The row's delete button asks the same question. Confirming leaves one item in the list
        // and only course 2 on the server.
        learning.getChildAt(0).findViewById(R.id.delete).performClick();
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> learning.getAdapter().getItemCount() == 1);
        List<BBCourseSummary> left = client().getUserBasicInfo().courses;
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).id.intValue());
        // Course 1 is reset locally to the none state, and its unit records are removed as well.
        assertEquals(Course.STATE_NONE, CourseRepository.getCourse(1).toBlocking().value().state);
        assertTrue(UnitRecordHelper.mapUnitRecords(1).toBlocking().value().isEmpty());

        // The finished tab shows course 2, and its card opens the unit gallery with that course as
        // the extra.
        RecyclerView done = tab(facet, 1);
        assertEquals("Grammar Basics", name(done, 0));
        done.getChildAt(0).findViewById(R.id.card).performClick();
        Intent gallery = shadowOf(facet).getNextStartedActivity();
        assertEquals(UnitGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, ((Course) gallery.getParcelableExtra(UnitGalleryActivity.Companion.getEXTRA_COURSE())).id);
    }
}
