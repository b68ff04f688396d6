/*
 * Runs the app's users client, as ApiServices provides it, against the local server Backend
 * starts. One test registers with the verify code the server prints, logs in, and lists the units
 * of course 1. The other checks that a wrong code raises BizException with the server's message.
 */
package com.cyvofen.client.teenage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.cyvofen.api.course.LoginResult;
import com.cyvofen.api.course.UnitInfo;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.client.teenage.common.PasswordEncoder;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.cyvofen.exception.BizException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's own users client, as ApiServices builds it, against the stand-in users service. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private UserRpcClient client;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Blocks until the client observable emits, so each test starts with a ready client.
        client = ApiServices.getUsersService().toBlocking().single();
    }

    @Test
    public void registerLoginAndListUnits() throws Exception {
        client.checkCode("13900000001", "register");
        // Backend.code waits until the server has printed a new code for this phone.
        client.createUser("13900000001", "secret1", Backend.code("13900000001"));

        // createUser takes the raw password, while login is given its encoded form.
        LoginResult login = client.login("13900000001", PasswordEncoder.encode("secret1"));
        assertNotNull(login.accessToken);
        assertEquals("13900000001", login.phoneNum);

        List<UnitInfo> units = client.listCourseUnits(1);
        assertFalse(units.isEmpty());
        assertNotNull(units.get(0).classPackUrl);
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        client.checkCode("13900000002", "register");
        // Consumes the printed code so Backend's per-phone count stays in step, even though a
        // wrong code is sent below.
        Backend.code("13900000002");
        try {
            client.createUser("13900000002", "secret1", "000000x");
            fail("registered with a wrong code");
        } catch (BizException e) {
            assertEquals("验证码错误", e.message);
        }
    }
}
