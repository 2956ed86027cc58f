/*
 * Checks token renewal against answers served by ApiStubServer. A setup step stores a signed-in
 * user's id and tokens through PrefsHelper. Each test then starts a server, calls
 * RenewTokenHelper.INSTANCE.renewToken() and reads the preferences back. With the shared stubs/api
 * answers, the renewed tokens, expiry and token type must be stored, and the refresh request must
 * ask for offline scope. With a refusing answer written into a temporary folder, both tokens must
 * be cleared while the user id stays.
 */
package com.application.zomato.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.resources3.PrefsHelper;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.ApiStubServer;

/** The access token is renewed with the stored refresh token (stubs/api/token/refresh.POST.json). */
@RunWith(RobolectricTestRunner.class)
public class TokenRenewalTest {
    /**
     * Gives the refusal test a fresh folder for its own answer files, and JUnit deletes it after
     * each test. The refusing answer therefore never reaches the other test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs before each test, so both start from the same stored tokens. The old values differ from
     * those in the renewal answer, so the assertions can tell an overwrite from left-over state.
     */
    @Before
    public void signedIn() {
        PrefsHelper.putInt("uid", 41);
        PrefsHelper.putString("access_token", "at-41");
        PrefsHelper.putString("zomato_access_token", "zat-old-41");
        PrefsHelper.putString("zomato_refresh_token", "zrt-old-41");
        PrefsHelper.putString("token_expires_at", "1700000000");
    }

    @Test
    public void renewalStoresTheNewTokens() throws Exception {
        ApiStubServer server = new ApiStubServer(new File("stubs/api"));
        server.start();
        try {
            RenewTokenHelper.INSTANCE.renewToken();
            assertEquals("zat-renewed-41", PrefsHelper.getString("zomato_access_token", ""));
            assertEquals("zrt-renewed-41", PrefsHelper.getString("zomato_refresh_token", ""));
            assertEquals("1798000000", PrefsHelper.getString("token_expires_at", ""));
            assertEquals("Bearer", PrefsHelper.getString("access_token_type", ""));
            assertTrue(PrefsHelper.getLong("token_last_updated_at", 0) > 0);
            // The recorded requests are searched by path prefix rather than taken in order, so
            // other calls made during renewal don't matter. get() fails the test if no refresh
            // request was sent.
            RecordedRequest sent = server.requests.stream().filter(r -> r.getPath().startsWith("/token/refresh")).findFirst().get();
            assertTrue(sent.getBody().readUtf8().contains("scope=offline"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void refusedRenewalClearsTheTokens() throws Exception {
        File answers = folder.newFolder("api");
        new File(answers, "token").mkdirs();
        // Copies the shared folder's layout, token/refresh.POST.json under the server root, so the
        // same refresh request now gets an answer with status false.
        Files.write(new File(answers, "token/refresh.POST.json").toPath(),
                "{\"status\": false, \"message\": \"Session expired\"}".getBytes(StandardCharsets.UTF_8));
        ApiStubServer server = new ApiStubServer(answers);
        server.start();
        try {
            RenewTokenHelper.INSTANCE.renewToken();
            // The defaults passed here differ from the expected values, so each check passes only
            // if the key holds exactly that value.
            assertEquals("", PrefsHelper.getString("zomato_access_token", "x"));
            assertEquals("", PrefsHelper.getString("zomato_refresh_token", "x"));
            assertEquals(0, PrefsHelper.getLong("token_last_updated_at", -1));
            // The user stays signed in with the old access token.
            assertEquals(41, PrefsHelper.getInt("uid", 0));
        } finally {
            server.stop();
        }
    }
}
