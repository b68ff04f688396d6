/*
 * Checks the facet screen's profile tab for a signed-in user with two downloaded courses. The tab
 * shows the nick and district and lists each downloaded course. It clears the files and quiz paths
 * of the selected course only, and it logs out to the login screen. launch starts the app through
 * the loading screen, checks where it routes, and opens that screen. The last step checks that a
 * second sign-in in the same process keeps its own profile.
 */
package com.cyvofen.client.teenage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.Units;
import com.cyvofen.client.teenage.activity.FacetActivity;
import com.cyvofen.client.teenage.activity.LoadingActivity;
import com.cyvofen.client.teenage.activity.login.LoginActivity;
import com.cyvofen.client.teenage.database.model.Unit;
import com.cyvofen.client.teenage.helper.CourseRequestsKt;
import com.cyvofen.client.teenage.helper.UnitHelper;
import com.cyvofen.client.teenage.helper.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /** The app's start: the screen LoadingActivity routes to, opened. */
    private static Activity launch(Class<?> expected) throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The loading screen decides the route. Its started intent is replayed, so the opened
        // screen receives the same extras.
        Intent next = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected.asSubclass(Activity.class), next).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void profileTabShowsUserClearsOneCourseCacheAndLogsOut() throws Exception {
        Backend.start();
        Backend.signIn("13800000001");
        Units.downloaded(1, 101);
        Units.downloaded(2, 201);
        Activity facet = launch(FacetActivity.class);
        ((TabLayout) facet.findViewById(R.id.tab_layout)).getTabAt(2).select();
        facet.getFragmentManager().executePendingTransactions();
        View tab = ((ProfileTabFragment) facet.getFragmentManager().findFragmentById(R.id.place_holder)).getView();

        Backend.waitFor(() -> text(tab, R.id.nick).equals("小明同学"));
        assertEquals("广东 广州", text(tab, R.id.district));
        RecyclerView rows = tab.findViewById(R.id.recycler_view);
        // There is one row for each downloaded course, two in this test.
        Backend.waitFor(() -> rows.getChildCount() == 2);

        // select "Everyday Words" (course 1) and clear its cache
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row is found by name, so the test does not depend on row order.
            if (text(rows.getChildAt(i), R.id.name).equals("Everyday Words")) {
                rows.getChildAt(i).findViewById(R.id.selected).performClick();
            }
        }
        // Submit clears the selected course. Course 1's directory is removed and its units lose
        // their quiz paths, while course 2's files and quiz path stay.
        tab.findViewById(R.id.submit).performClick();
        Backend.waitFor(() -> rows.getChildCount() == 1);
        assertEquals("Grammar Basics", text(rows.getChildAt(0), R.id.name));
        assertFalse(CourseRequestsKt.courseDir(1).exists());
        assertTrue(CourseRequestsKt.courseDir(2).list().length > 0);
        for (Unit unit : UnitHelper.loadUnits(1).toBlocking().value()) {
            assertNull(unit.quizPath);
        }
        assertNotNull(UnitHelper.loadUnits(2).toBlocking().value().get(0).quizPath);

        // Logout starts the login screen, finishes the facet screen and clears the stored user.
        tab.findViewById(R.id.logout).performClick();
        Intent login = Backend.waitFor(() -> shadowOf(facet).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(facet.isFinishing());
        assertNull(UserHelper.getCurrentUser().toBlocking().value());
        // With no stored user, a new launch routes to the login screen.
        launch(LoginActivity.class);
        // the next login in this process talks with its own token: its profile is saved to its own account
        assertEquals("小明同学", Backend.signIn("13800000002").nick);
    }
}
