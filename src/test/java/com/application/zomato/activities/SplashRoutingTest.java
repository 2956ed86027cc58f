package com.application.zomato.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.actions.SignedInStart;
import app.login2.AllowedLoginsHolder;
import app.resources3.PrefsHelper;
import app.location.tracking.LocationChangeListener;
import com.application.zomato.R;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.ZomatoLocationManager;
import com.application.zomato.login.MoreLoginBottomSheet;
import com.application.zomato.login.ZomatoActivity;
import com.application.zomato.tabbed.bottomnavigationbar.BottomNavigationBar;
import com.application.zomato.tabbed.home.HomeActivity;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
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

    /** Taps a row of the sheet by its text: its nearest clickable parent, as a finger does. */
    private static void clickRow(View text) {
        View row = text;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
        // "More" opens the sheet of the hidden options; a disabled one (apple) says so and keeps the
        // sheet open; email opens the email form and closes the sheet.
        SignedInStart.tap(login, login.getString(R.string.sushi_icon_more));
        MoreLoginBottomSheet sheet = (MoreLoginBottomSheet) login.getSupportFragmentManager().findFragmentByTag("MoreLoginBottomSheet");
        View rows = sheet.requireView();
        assertNotNull(SignedInStart.find(rows, "Continue with Facebook"));
        clickRow(SignedInStart.find(rows, "Continue with Apple"));
        assertEquals("This sign-in option is not available right now", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isAdded());
        clickRow(SignedInStart.find(rows, "Continue with Email"));
        assertNull(login.getSupportFragmentManager().findFragmentByTag("MoreLoginBottomSheet"));
        assertTrue(login.screenStack.contains(88));
        // The skip and language buttons carry their words.
        assertEquals("Skip", ((TextView) login.findViewById(R.id.dashed_divider)).getText().toString());
        assertEquals(java.util.Locale.getDefault().getDisplayLanguage(), ((TextView) login.findViewById(R.id.footer)).getText().toString());
    }

    @Test
    public void theLanguageSheetSwitchesTheLoginScreensLanguageButton() throws Exception {
        PrefsHelper.putInt("uid", 0);
        ApiStubServer languages = new ApiStubServer(new File("stubs/api/languagetest"));
        languages.start();
        java.util.Locale before = java.util.Locale.getDefault();
        try {
            ZomatoActivity login = Robolectric.buildActivity(ZomatoActivity.class, launchSplashAndRoute()).setup().get();
            login.findViewById(R.id.footer).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment sheet = login.getSupportFragmentManager().findFragmentByTag("LanguageBottomSheet");
            androidx.recyclerview.widget.RecyclerView list = sheet.requireView().findViewById(R.id.languageList);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.getChildAt(1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            java.util.Locale hindi = new java.util.Locale("hi");
            assertEquals(hindi.getDisplayName(hindi), ((TextView) login.findViewById(R.id.footer)).getText().toString());
        } finally {
            languages.stop();
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void withSignedInUserOpensHomeWithItsTabs() {
        PrefsHelper.putInt("uid", 42);
        Intent next = launchSplashAndRoute();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // The device knows where it is: location on, permission granted, a GPS fix at hand.
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a new application while process-wide objects stay: the
        // location manager hears this application's location rounds, as in a fresh process.
        List<LocationChangeListener> listeners = ZomatoApp.getInstance().locationListener.listeners;
        if (!listeners.contains(ZomatoLocationManager.INSTANCE)) {
            listeners.add(ZomatoLocationManager.INSTANCE);
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.55);
        fix.setLongitude(88.35);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // The home data comes over the wire for that fix; the bar fills once it has landed.
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation_bar);
        for (int i = 0; i < 250 && tabs.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // stubs/api/v2/tabbed/home.json holds three tabs: the bar shows them, in order, by title.
        assertEquals(3, tabs.getChildCount());
        String[] titles = {"Delivery", "Dining", "Profile"};
        for (int i = 0; i < titles.length; i++) {
            BottomNavigationBar.TabView tab = (BottomNavigationBar.TabView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getTextView().getText().toString());
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.bottom_navigation_bar_container).getVisibility());
        // The request carried the device's fix.
        assertTrue(server.requests.stream().anyMatch(r -> r.getPath().startsWith("/v2/tabbed/home?lat=22.55")));

        // The first tab's page asks for its feed, at the server's feed path (one slash after the host).
        for (int i = 0; i < 250 && server.requests.stream().noneMatch(r -> r.getPath().contains("get_search_results")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(server.requests.stream().anyMatch(r -> r.getRequestUrl().encodedPath().equals("/gateway/search/v1/get_search_results")));
        // ... and shows its first row, parsed through the app's bridge (stubs/api/gateway/search/v1/get_search_results.POST.json).
        for (int i = 0; i < 250 && !shows(home.getWindow().getDecorView(), "Curry House"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(shows(home.getWindow().getDecorView(), "Curry House"));
        assertTrue(shows(home.getWindow().getDecorView(), "North Indian, 30 min"));
        // The search bar is drawn over the app bar right below the location header, and the feed with its
        // first card follows right below the bar: no blank band between them.
        View bar = home.findViewById(R.id.search_edit_bar_layout);
        View header = home.findViewById(R.id.location_container);
        assertTrue(((View) bar.getParent()).getZ() >= home.findViewById(R.id.app_bar_layout).getZ());
        assertEquals(top(header) + header.getHeight(), top(bar));
        assertEquals(top(bar) + bar.getHeight(), top(home.findViewById(R.id.homeRecyclerView)));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[1];
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
