/*
 * Exercises the main screen under Robolectric against the local backend that Backend starts, with
 * one account signed in per JVM. Each test first changes server or device state through the users
 * client or the package manager, then launches the app through LoadingActivity. Backend.waitFor
 * idles the main looper until the asynchronous syncs, fetches and downloads have landed. The first
 * test covers the learn, challenge and profile tabs; the second covers the update check for an
 * older and for an equal installed version.
 */
package com.cyvofen.client.teenage.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvofen.api.course.UserBasicInfo;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.api.course.UserUnit;
import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.TeenageApp;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.fragment.ChallengeTabFragment;
import com.cyvofen.client.teenage.fragment.CourseListFragment;
import com.cyvofen.client.teenage.fragment.LearnTabFragment;
import com.cyvofen.client.teenage.fragment.ProfileTabFragment;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.pushtorefresh.storio.sqlite.queries.Query;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FacetTest {

    /**
     * Static because JUnit builds a new test instance for each test method, and the account must
     * be signed in only once.
     */
    private static boolean signedIn;

    /** One sign-in per JVM: the app's database (and so the stored user) outlives a test here. */
    @Before
    public void signIn() throws Exception {
        // After the first call Backend.start returns at once, so calling it before every test only
        // starts the server once.
        Backend.start();
        if (!signedIn) {
            Backend.signIn("13200000001");
            signedIn = true;
        }
    }

    /** The app's start, from LoadingActivity to the screen it routes to. */
    private static FacetActivity launch() throws Exception {
        // LoadingActivity routes asynchronously, so the next started activity is polled for;
        // FacetActivity is expected only because the stored signed-in user outlives earlier tests.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        assertEquals(FacetActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(FacetActivity.class, next).setup().get();
    }

    /**
     * Blocks until the users service emits its client, so callers can make plain synchronous
     * calls.
     */
    private static UserRpcClient client() {
        return ApiServices.getUsersService().toBlocking().single();
    }

    private static String text(FacetActivity facet, int id) {
        return ((TextView) facet.findViewById(id)).getText().toString();
    }

    /**
     * Tab selection commits fragment transactions asynchronously; without executing them first,
     * findFragmentById could still return the previous tab's fragment.
     */
    private static Fragment shown(FragmentManager manager, int id) {
        manager.executePendingTransactions();
        return manager.findFragmentById(id);
    }

    /**
     * Marks one unit as learned now on the server, through the same client the app uses.
     */
    private static void learn(int course, int unit) throws Exception {
        client().updateUserUnits(course, Collections.singletonList(new UserUnit.Builder().setUnitId(unit)
                .setLearnedStatus(1).setLearnedAt(System.currentTimeMillis()).build()));
    }

    @Test
    public void mainScreenShowsUserAndCountsAndEachTabOpensItsFragment() throws Exception {
        learn(1, 101); // course 1 has two units: in progress
        learn(2, 201); // course 2 has one: done
        // Read after both learn calls, so the expected done-unit and finished-day counts include
        // them and match what the launch's sync stores.
        UserBasicInfo info = client().getUserBasicInfo();
        FacetActivity facet = launch();

        // the learn tab is shown again once this launch's sync has stored the server's counts
        Backend.waitFor(() -> text(facet, R.id.finished_courses).equals(info.doneUnitCount + "课")
                && text(facet, R.id.persistent_days).equals(info.finishedDayCount + "天"));
        assertEquals("小明同学", text(facet, R.id.nick));
        Backend.waitFor(() -> ((ImageView) facet.findViewById(R.id.avatar)).getDrawable());
        Fragment learn = shown(facet.getFragmentManager(), R.id.place_holder);
        assertTrue(learn instanceof LearnTabFragment);

        TabLayout courseTabs = facet.findViewById(R.id.course_tabs);
        // Tab 0 must carry STATE_LEARNING and tab 1 STATE_FINISHED, which the fragment's category
        // argument shows.
        for (int tab = 0; tab < 2; tab++) {
            courseTabs.getTabAt(tab).select();
            CourseListFragment list = (CourseListFragment) shown(learn.getChildFragmentManager(), R.id.course_place_holder);
            assertEquals(tab == 0 ? Course.STATE_LEARNING : Course.STATE_FINISHED,
                    list.getArguments().getInt(CourseListFragment.Companion.getEXTRA_CATEGORY()));
            // The list fragment's first child view is taken as its RecyclerView, and its adapter
            // may be set later, so it is polled for.
            RecyclerView rows = (RecyclerView) ((ViewGroup) list.getView()).getChildAt(0);
            // in progress: course 1 and the add row; done: course 2
            assertEquals(tab == 0 ? 2 : 1, Backend.waitFor(() -> rows.getAdapter()).getItemCount());
        }

        TabLayout tabs = facet.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Fragment challenge = shown(facet.getFragmentManager(), R.id.place_holder);
        assertTrue(challenge instanceof ChallengeTabFragment);
        challenge.getView().findViewById(R.id.tense_link).performClick();
        // The click starts QuizActivity at once, so no wait is needed; the stats row tagged
        // enter_tense_link is written asynchronously, hence the waitFor below.
        Intent quiz = shadowOf(facet).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("http://x.teenquiz.example/teenager/tense_link_game", quiz.getStringExtra("extra_url"));
        Backend.waitFor(() -> !AppDatabase.getInstance().get().listOfObjects(Stats.class).withQuery(Query.builder().table("stats")
                .where("tag = ?").whereArgs(new Object[]{"enter_tense_link"}).build()).prepare().executeAsBlocking().isEmpty());

        tabs.getTabAt(2).select();
        assertTrue(shown(facet.getFragmentManager(), R.id.place_holder) instanceof ProfileTabFragment);
    }

    @Test
    public void newerApkIsDownloadedAndInstalledAndAnEqualOneIsNot() throws Exception {
        // Asking with version 0 makes the server report its latest apk; setting the installed code
        // one lower makes the launch's UpdateChecker see a newer release.
        int latest = client().checkApkVersion(0).versionCode;
        Context app = RuntimeEnvironment.getApplication();
        // the installed version, as DeviceInfo reads it
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = latest - 1;
        FacetActivity facet = launch();

        // The install intent only appears after the download completes and the cached file is
        // renamed; with latest 5 the file is teenage_5.apk in the download directory, compared
        // byte for byte with the server's apk.
        Intent install = Backend.waitFor(() -> shadowOf(facet).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(TeenageApp.getDownloadDir(), "teenage_" + latest + ".apk");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/apk/teenage.apk")), Files.readAllBytes(apk.toPath()));

        // With equal versions UpdateChecker is run directly on the client and the looper idled; no
        // started activity means nothing was downloaded or installed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = latest;
        new UpdateChecker(facet).call(client());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(facet).getNextStartedActivity());
    }
}
