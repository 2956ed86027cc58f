package com.application.zomato.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import app.resources3.PrefsHelper;
import com.application.zomato.activities.MigratorActivity;
import com.application.zomato.login.ZomatoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * A link opened while the app knows no location: the router hands it to the location step, which
 * finds one (the device's fix, looked up on the server) and gives the link back to the router.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkWithoutLocationTest {

    /** The next started screen of [type], skipping others; fails when none is started within a few seconds. */
    private static Intent next(Class<?> type) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent started = app.getNextStartedActivity(); started != null; started = app.getNextStartedActivity()) {
                if (started.getComponent() != null && type.getName().equals(started.getComponent().getClassName())) return started;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Opens [link] from outside the app with no location known; answers the intent the router then opens. */
    private static Intent openWithoutLocation(String link, Class<?> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        assertEquals(DeepLinkRouter.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        assertTrue(Robolectric.buildActivity(DeepLinkRouter.class, view).setup().get().isFinishing());

        Intent locate = next(MigratorActivity.class);
        assertEquals(link, locate.getDataString());
        Robolectric.buildActivity(MigratorActivity.class, locate).setup();
        Intent back = next(DeepLinkRouter.class);
        assertEquals(link, back.getDataString());
        Robolectric.buildActivity(DeepLinkRouter.class, back).setup();
        return next(screen);
    }

    @Test
    public void signedOutLinksFindALocationAndThenOpen() throws Exception {
        PrefsHelper.putString("access_token", "");
        PrefsHelper.putInt("uid", 0);
        // The device knows where it is: permission granted, location on, a GPS fix at hand.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.57);
        fix.setLongitude(88.43);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);

        // A restaurant link that needs a signed-in user: once located, it asks for the login.
        Intent login = openWithoutLocation("zomato://r/31337?requires_login=1", ZomatoActivity.class);
        assertEquals("DeepLink_requires_login", login.getStringExtra("source_key"));
        // The location found is kept: a link the router doesn't know now goes straight to the
        // signed-out user's home, the login screen.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("zomato://no_such_page")).setPackage(app.getPackageName());
        Robolectric.buildActivity(DeepLinkRouter.class, view).setup();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ZomatoActivity.class.getName(), started.getComponent().getClassName());
    }
}
