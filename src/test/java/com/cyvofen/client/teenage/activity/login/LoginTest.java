/*
 * Drives the login screen with a phone and password typed into its fields. A registered account
 * logs in and is routed to the profile screen as a first visit, and a later launch goes straight
 * to the profile. Empty fields or a wrong password show a message and start no screen. A separate
 * test checks that a saved access token is handed out only while its lifetime lasts. setUp starts
 * the backend and creates a fresh login activity before each test.
 */
package com.cyvofen.client.teenage.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.activity.LoadingActivity;
import com.cyvofen.client.teenage.helper.UserHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields, then clicks submit. Passing an empty string leaves that field blank, which
     * the input tests rely on.
     */
    private void submit(String phone, String password) {
        ((EditText) activity.findViewById(R.id.input_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.submit).performClick();
    }

    private String errorTip() {
        return ((TextView) activity.findViewById(R.id.error_tip)).getText().toString();
    }

    @Test
    public void loginOpensProfileAndALaterLaunchSkipsLogin() throws Exception {
        Backend.register("13700000001", "secret1");
        submit("13700000001", "secret1");

        Intent next = Backend.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false here, so a true value proves the login marked this as the
        // first visit to the profile.
        assertTrue(next.getBooleanExtra(ProfileActivity.Companion.getEXTRA_INITIAL_TIME(), false));
        assertEquals("13700000001", UserHelper.getCurrentUser().toBlocking().value().phone);

        // A new loading activity plays the part of the next launch, and it routes to the profile
        // without passing through login.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent routed = Backend.waitFor(() -> shadowOf(loading).getNextStartedActivity());
        assertEquals(ProfileActivity.class.getName(), routed.getComponent().getClassName());
    }

    @Test
    public void savedTokenIsSentOnlyForItsDuration() {
        // A ten-minute token is returned while it is live. Saving t2 with zero duration replaces
        // it and has already expired when read, so the getter gives null rather than t1.
        UserHelper.saveToken("t1", 10, TimeUnit.MINUTES).toBlocking().value();
        assertEquals("t1", UserHelper.getToken().getAccessToken().get());
        UserHelper.saveToken("t2", 0, TimeUnit.MILLISECONDS).toBlocking().value();
        assertNull(UserHelper.getToken().getAccessToken().get());
    }

    @Test
    public void badInputShowsItsMessageAndSendsNothing() throws Exception {
        // The empty-phone check comes first. The second submit has a phone but no password, so the
        // tip switches to the password message. Neither submit leaves the screen.
        submit("", "secret1");
        assertEquals("电话号码不能为空", errorTip());
        submit("13700000002", "");
        assertEquals("密码不能为空", errorTip());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        Backend.register("13700000003", "secret1");
        submit("13700000003", "wrong-pass");
        // The server's reply arrives asynchronously, so the tip is polled until it is no longer
        // empty, and then its text is compared.
        assertEquals("密码错误", Backend.waitFor(() -> errorTip().isEmpty() ? null : errorTip()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
