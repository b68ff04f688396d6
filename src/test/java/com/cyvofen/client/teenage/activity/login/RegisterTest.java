/*
 * Exercises the screen that both registers an account and resets a password, chosen by the type
 * extra. open builds the screen, types the phone and taps the verify-code button so the backend
 * issues a code, and submit then types the code and password. Registering with the issued code
 * leads to the profile as a first visit, and a wrong code shows its message. A reset shows a
 * toast, finishes the screen and lets the new password log in.
 */
package com.cyvofen.client.teenage.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvofen.api.course.UserExtInfo;
import com.cyvofen.client.teenage.Backend;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.helper.ServiceHelper;
import com.cyvofen.client.teenage.rpc.ApiServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private RegisterActivity open(int type, String phone) throws Exception {
        Intent intent = new Intent().putExtra(RegisterActivity.EXTRA_TYPE, type);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.input_phone)).setText(phone);
        // Each test asks Backend.code for the code only after this tap has requested one.
        activity.findViewById(R.id.verify_code).performClick();
        return activity;
    }

    private void submit(RegisterActivity activity, String code, String password) {
        ((EditText) activity.findViewById(R.id.input_verify_code)).setText(code);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.submit).performClick();
    }

    @Test
    public void registerWithTheSentCodeOpensProfile() throws Exception {
        RegisterActivity activity = open(RegisterActivity.TYPE_REGISTER, "13600000001");
        TextView verify = activity.findViewById(R.id.verify_code);
        String code = Backend.code("13600000001");
        // Once the code is sent, the button counts down, its text ending in the resend-countdown
        // suffix, and it stays disabled while the countdown runs.
        assertTrue(Backend.waitFor(() -> verify.getText().toString().endsWith("秒后重发")));
        assertEquals(false, verify.isEnabled());

        submit(activity, code, "secret1");
        Intent next = Backend.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(ProfileActivity.Companion.getEXTRA_INITIAL_TIME(), false));
    }

    @Test
    public void wrongCodeShowsItsMessage() throws Exception {
        RegisterActivity activity = open(RegisterActivity.TYPE_REGISTER, "13600000002");
        Backend.code("13600000002");
        // This is a code the backend never issued, so the server answers with the wrong-code
        // message.
        submit(activity, "000000x", "secret1");
        TextView tip = activity.findViewById(R.id.error_tip);
        assertEquals("验证码错误", Backend.waitFor(() -> tip.getText().length() == 0 ? null : tip.getText().toString()));
    }

    @Test
    public void resetPasswordToastsAndClosesTheScreen() throws Exception {
        Backend.register("13600000003", "secret1");
        // The account logs in and is given a nick and gender through the users service, so it has
        // a filled profile before its password is reset.
        ServiceHelper.login("13600000003", "secret1").toBlocking().single();
        ApiServices.getUsersService().toBlocking().single().saveUserExtInfo(new UserExtInfo.Builder()
                .setNickname("小明同学").setGender("m").setAvatarImage("").build());

        RegisterActivity activity = open(RegisterActivity.TYPE_RESET_PASSWORD, "13600000003");
        submit(activity, Backend.code("13600000003"), "secret2");
        assertTrue(Backend.waitFor(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.waitFor(activity::isFinishing));
        // single() throws if the login fails, so this line is the check that secret2 is now the
        // password.
        ServiceHelper.login("13600000003", "secret2").toBlocking().single();
    }
}
