package com.cyvofen.client.teenage;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.backend.Main;

/**
 * Starts the stand-in backend once and points the app's hosts at it through the JVM's HTTP proxy
 * setting; keeps what the backend prints, where the verify codes appear.
 */
public final class Backend {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private static final Map<String, Integer> codesSeen = new HashMap<>();
    private static HttpServer server;

    private Backend() {}

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
        server = Main.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Registers an account through the app's users client, with the code the backend printed. */
    public static void register(String phone, String password) throws Exception {
        com.cyvofen.api.course.UserRpcClient client = com.cyvofen.client.teenage.rpc.ApiServices.getUsersService().toBlocking().single();
        client.checkCode(phone, "register");
        client.createUser(phone, password, code(phone));
    }

    /**
     * A registered user with a profile, logged in through the app's own login (the user and token
     * stored as the login screen stores them), so that the next launch opens FacetActivity.
     */
    public static com.cyvofen.client.teenage.database.model.User signIn(String phone) throws Exception {
        register(phone, "secret1");
        com.cyvofen.client.teenage.helper.ServiceHelper.login(phone, "secret1").toBlocking().single();
        com.cyvofen.client.teenage.rpc.ApiServices.getUsersService().toBlocking().single().saveUserExtInfo(
                new com.cyvofen.api.course.UserExtInfo.Builder().setNickname("小明同学").setGender("m").setGrade("初一")
                        .setSubjectBranch("理科").setProvince("广东").setCity("广州").setAvatarImage("").build());
        return com.cyvofen.client.teenage.helper.ServiceHelper.login(phone, "secret1").toBlocking().single();
    }

    /** The next verify code the backend prints for the phone. */
    public static String code(String phone) throws Exception {
        int seen = codesSeen.getOrDefault(phone, 0);
        String code = waitFor(() -> {
            String log;
            synchronized (printed) {
                log = printed.toString();
            }
            Matcher m = Pattern.compile("SMS to " + phone + ": code (\\d+)").matcher(log);
            String last = null;
            int count = 0;
            while (m.find()) {
                last = m.group(1);
                count++;
            }
            return count > seen ? last : null;
        });
        codesSeen.put(phone, seen + 1);
        return code;
    }

    /** All that the backend has printed so far: requests with their byte ranges, verify codes. */
    public static String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** Runs the main looper until the condition gives a value other than null or false. */
    public static <T> T waitFor(Callable<T> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(20);
        }
        fail("timed out");
        return null;
    }
}
