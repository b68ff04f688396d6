/*
 * Takes a newly registered user from login into the profile screen and checks what that screen
 * does with the answers. The nick, gender and picker choices are shown and saved both locally and
 * on the server, and submitting opens the facet screen, which a later launch also routes to. Other
 * tests check that submit is enabled only with an acceptable nick, that a location given through a
 * system property fills the district, and that a server rejection shows its message. firstLogin
 * and pick hold the screen steps the tests share.
 */
package com.cyvofen.client.teenage.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.activity.FacetActivity;
import com.cyvofen.client.teenage.activity.LoadingActivity;
import com.cyvofen.client.teenage.database.model.User;
import com.cyvofen.client.teenage.helper.ServiceHelper;
import com.cyvofen.client.teenage.helper.UserHelper;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.cyvofen.client.teenage.rpc.DeviceInfoHeaders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() {
        // Only the location test sets this property; clearing it after every test keeps it from
        // reaching the tests that follow.
        System.clearProperty("standin.location");
    }

    /** A registered user's first login, through the login screen, then the profile screen it opens. */
    private ProfileActivity firstLogin(String phone) throws Exception {
        Backend.register(phone, "secret1");
        // as on a fresh install: no token saved, none in the headers (they keep the first one they read)
        UserHelper.saveToken("", 0, TimeUnit.MILLISECONDS).toBlocking().value();
        ApiServices.getHeaders().putHeader(DeviceInfoHeaders.KEY_ACCESS_TOKEN, "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.input_password)).setText("secret1");
        login.findViewById(R.id.submit).performClick();
        // The intent the login screen started is reused, so the profile activity receives the same
        // extras, including the first-visit flag.
        Intent next = Backend.waitFor(() -> shadowOf(login).getNextStartedActivity());
        return Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
    }

    /** Taps a line, then in the picker it opens taps one row a level and its submit. */
    private static void pick(ProfileActivity activity, int line, String... rows) throws Exception {
        activity.findViewById(line).performClick();
        // Tapping the line opens a picker dialog. The wait returns it only once it is the latest
        // dialog and is showing.
        Dialog picker = Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        // The first level is the list with id text1 and the second is text2. Two rows pick a
        // province and then a city, one row picks from the first list only, and pick takes at most
        // two rows.
        int[] lists = {android.R.id.text1, android.R.id.text2};
        for (int i = 0; i < rows.length; i++) {
            // Clicks the first item whose text contains the row string, so a string that matches
            // several items picks the earliest one.
            shadowOf((ListView) picker.findViewById(lists[i])).clickFirstItemContainingText(rows[i]);
        }
        // button1 is the dialog's positive button, which confirms the choices made above.
        picker.findViewById(android.R.id.button1).performClick();
    }

    private static String text(ProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstLoginFillsTheProfileAndOpensFacet() throws Exception {
        ProfileActivity activity = firstLogin("13100000001");
        ((EditText) activity.findViewById(R.id.input_nick)).setText("小红同学");
        activity.findViewById(R.id.sex_female_button).performClick();
        pick(activity, R.id.grade_line, "初二");
        pick(activity, R.id.subject_branch_line, "文科");
        // The district line joins the chosen province and city with a space.
        pick(activity, R.id.district_line, "广东", "深圳");
        assertEquals("初二", text(activity, R.id.grade));
        assertEquals("文科", text(activity, R.id.subject_branch));
        assertEquals("广东 深圳", text(activity, R.id.district));

        activity.findViewById(R.id.submit).performClick();
        Intent next = Backend.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(FacetActivity.class.getName(), next.getComponent().getClassName());
        User local = UserHelper.getCurrentUser().toBlocking().value();
        // The female button is stored as the gender f.
        assertEquals("小红同学 f 初二 文科 广东 深圳", local.nick + " " + local.gender + " " + local.grade + " "
                + local.subjectBranch + " " + local.province + " " + local.city);

        // With the profile now filled in, a later launch routes straight to the facet screen
        // instead of the profile.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent routed = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        assertEquals(FacetActivity.class.getName(), routed.getComponent().getClassName());
        // Logging in again returns the server's copy of the user, which must match the local copy
        // field by field.
        User server = ServiceHelper.login("13100000001", "secret1").toBlocking().single();
        assertEquals("小红同学 f 初二 文科 广东 深圳", server.nick + " " + server.gender + " " + server.grade + " "
                + server.subjectBranch + " " + server.province + " " + server.city);
    }

    @Test
    public void submitStaysOffWithoutAValidNick() throws Exception {
        ProfileActivity activity = firstLogin("13100000002");
        EditText nick = activity.findViewById(R.id.input_nick);
        // Gender is set first, so in these cases only the nick decides the button: a
        // four-character nick enables it, and both a two-character nick and an empty one leave it
        // off.
        activity.findViewById(R.id.sex_male_button).performClick();
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        nick.setText("小明同学");
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
        nick.setText("小明");
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        nick.setText("");
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
    }

    @Test
    public void theLocationFillsTheDistrict() throws Exception {
        // The district shows 浙江 杭州 for the 浙江省 and 杭州市 given in this comma-separated location.
        System.setProperty("standin.location", "浙江省,杭州市,西湖区,30.25,120.15");
        ProfileActivity activity = firstLogin("13100000003");
        // The location arrives after the screen opens, so the district is polled until it is
        // filled.
        assertEquals("浙江 杭州", Backend.waitFor(() -> text(activity, R.id.district).isEmpty() ? null
                : text(activity, R.id.district)));
    }

    @Test
    public void aRejectedSubmitShowsTheServersMessage() throws Exception {
        ProfileActivity activity = firstLogin("13100000004");
        ((EditText) activity.findViewById(R.id.input_nick)).setText("小红同学");
        activity.findViewById(R.id.sex_female_button).performClick();
        // Putting this token into the shared headers just before submit makes the server reject
        // the save. The screen shows the server's message and stays open.
        ApiServices.getHeaders().putHeader(DeviceInfoHeaders.KEY_ACCESS_TOKEN, "stale");
        activity.findViewById(R.id.submit).performClick();
        assertEquals("请先登录", Backend.waitFor(() -> text(activity, R.id.error_tip).isEmpty() ? null
                : text(activity, R.id.error_tip)));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
