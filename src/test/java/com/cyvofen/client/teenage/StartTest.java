/*
 * Checks a cold start with no stored user. The app has created its course and download folders,
 * set the app-name header, and stored one launch event. LoadingActivity then starts LoginActivity
 * and finishes, and the login screen shows its phone input and submit button. Calling the
 * application's onCreate again must raise the count of the existing launch event to 2 instead of
 * adding a row.
 */
package com.cyvofen.client.teenage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvofen.client.teenage.activity.LoadingActivity;
import com.cyvofen.client.teenage.activity.login.LoginActivity;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.cyvofen.client.teenage.rpc.DeviceInfoHeaders;
import com.cyvofen.client.teenage.stats.LogKeys;
import com.cyvofen.client.teenage.stats.PageEvents;
import com.pushtorefresh.storio.sqlite.queries.Query;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startWithoutStoredUserOpensLoginAndCountsLaunches() throws Exception {
        assertTrue(TeenageApp.getCourseDir().isDirectory());
        assertTrue(TeenageApp.getDownloadDir().isDirectory());
        assertEquals("2", ApiServices.getHeaders().getHeader(DeviceInfoHeaders.KEY_APP_NAME));

        // The launch event is written asynchronously, so the test waits for the row instead of
        // asserting at once.
        Backend.waitFor(() -> launches().size() == 1);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The loading screen finishes itself after routing, so back does not return to it.
        assertTrue(loading.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.input_phone));
        assertNotNull(login.findViewById(R.id.submit));

        // a second launch on the same day counts into the first event
        ((TeenageApp) RuntimeEnvironment.getApplication()).onCreate();
        Backend.waitFor(() -> launches().get(0).getContent().getInt(LogKeys.COUNT) == 2);
        // Still one row: the second launch updated the first event instead of inserting a new one.
        assertEquals(1, launches().size());
    }

    /**
     * Reads every stats row whose tag is the launch tag.
     */
    private static List<Stats> launches() {
        return AppDatabase.getInstance().get().listOfObjects(Stats.class)
                .withQuery(Query.builder().table("stats").where("tag = ?").whereArgs(new Object[]{PageEvents.APP_LAUNCH}).build())
                .prepare().executeAsBlocking();
    }
}
