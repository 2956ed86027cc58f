/*
 * Starts signed out at the splash and follows it to the login screen. It then taps the Google icon
 * and, through the more-options sheet, the Facebook row. After each tap it checks what is shown or
 * started and that uid stays 0, so no account was signed in. startedOf matches started intents by
 * class-name prefix and drains the queue as it goes. clickRow climbs from a text view to the
 * nearest ancestor that has a click listener and clicks it.
 */
package com.application.zomato.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import app.actions.SignedInStart;
import app.login2.AllowedLoginsHolder;
import app.resources3.PrefsHelper;
import com.application.zomato.R;
import com.application.zomato.activities.Splash;
import com.application.zomato.tabbed.home.HomeActivity;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import stubs.ApiStubServer;

/**
 * Google and Facebook sign-in from the login screen: both hand over to the sign-in services, which
 * don't run on this host (no Play services, no Facebook app or account), so nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    /**
     * Started in start, which puts its returned URL in app.api.url, and stopped after each test.
     */
    private final ApiStubServer server = new ApiStubServer(new File("stubs/api"));

    @Before
    public void start() throws Exception {
        System.setProperty("app.api.url", server.start());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Unlike an exact match, a prefix lets any activity of a package match; intents passed over
     * are discarded and null means none matched.
     */
    private static Intent startedOf(String prefix) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().startsWith(prefix)) return next;
        }
        return null;
    }

    /**
     * The found view is the text itself, which may have no listener, so the loop walks up parents
     * and relies on some ancestor having one.
     */
    private static void clickRow(View text) {
        View row = text;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void googleAndFacebookHandOverToTheirServicesAndSignNobodyIn() throws Exception {
        PrefsHelper.putInt("uid", 0);
        AllowedLoginsHolder.allowedLogins = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Polls up to 250 times at 20 ms until the splash has filled allowedLogins, which was
        // cleared just above.
        for (int i = 0; i < 250 && AllowedLoginsHolder.allowedLogins == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Two more seconds of looper time let the splash start the login screen and finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent toLogin = startedOf(ZomatoActivity.class.getName());
        ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, toLogin).setup().get();

        // The Google button (the first sign-in icon): without Play services Google's own dialog asks for them.
        ViewGroup options = login.findViewById(R.id.parent);
        // The first child of the parent container is the Google icon.
        options.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // uid is still 0: showing the dialog signs nobody in.
        assertEquals(0, PrefsHelper.getInt("uid", 0));
        dialog.dismiss();

        // Facebook, behind "more": its own login page opens; it answers nothing by itself.
        SignedInStart.tap(login, login.getString(R.string.sushi_icon_more));
        // The sheet is found by the tag MoreLoginBottomSheet that the login screen shows it under.
        MoreLoginBottomSheet sheet = (MoreLoginBottomSheet) login.getSupportFragmentManager().findFragmentByTag("MoreLoginBottomSheet");
        clickRow(SignedInStart.find(sheet.requireView(), "Continue with Facebook"));
        // Only intents whose class names start with com.facebook. match; other launches before it
        // are drained and skipped.
        Intent next = startedOf("com.facebook.");
        assertNotNull(next);
        assertEquals("com.facebook.FacebookActivity", next.getComponent().getClassName());
        assertEquals(0, PrefsHelper.getInt("uid", 0));
        // This scans only the intents left after the Facebook one, so home must not have been
        // started after it.
        assertNull(startedOf(HomeActivity.class.getName()));
        assertTrue(!login.isFinishing());
    }
}
