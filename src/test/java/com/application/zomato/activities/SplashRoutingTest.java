package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.login2.AllowedLoginsHolder;
import app.resources3.PrefsHelper;
import com.application.zomato.R;
import com.application.zomato.login.ZomatoActivity;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.ApiStubServer;

/** The program's start: the launcher routes by the signed-in user id. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {
    private ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiStubServer(new File("stubs/api"));
        System.setProperty("app.api.url", server.start());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private Intent launchSplashAndRoute() {
        AllowedLoginsHolder.allowedLogins = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // The login config comes over the wire: let its reply land before the splash's timeout.
        for (int i = 0; i < 250 && AllowedLoginsHolder.allowedLogins == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void withoutUserOpensLoginWithTheServersOptions() {
        PrefsHelper.putInt("uid", 0);
        Intent next = launchSplashAndRoute();
        assertEquals(ZomatoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
        // The allowed-login config came from the stand-in and was stored by the splash.
        assertTrue(PrefsHelper.getString("login_buttons", "").contains("phone_number"));

        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, next).setup().get();
        // stubs/api/allowed_logins.json enables phone login, so the phone form is shown ...
        assertEquals(View.VISIBLE, login.findViewById(R.id.phone_number_container).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.send_otp_button).getVisibility());
        // ... and google (always shown) gets an icon button, facebook and email go behind "more".
        ViewGroup options = login.findViewById(R.id.parent);
        assertEquals(2, options.getChildCount());
    }
}
