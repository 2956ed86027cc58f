/*
 * Checks the launcher shortcuts end to end under Robolectric. The splash activity publishes four
 * dynamic shortcuts through Android's ShortcutManager, and a tapped shortcut resolves through the
 * manifest to DeepLinkRouter, which starts the target screen. startSplash seeds prefs, builds the
 * splash and then polls until the nearby shortcut carries the expected link. tap replays one
 * shortcut's intent through the router and picks the started activity for the wanted screen. The
 * dine-out test runs a stub API server so that the home screen's response can supply the nearby
 * link for a later splash start. The last test drives the shortcuts module's set and remove jobs
 * directly.
 */
package com.zomato.corejobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import app.http.GsonHelper;
import app.location.tracking.LocationChangeListener;
import app.resources3.PrefsHelper;
import com.application.zomato.R;
import com.application.zomato.activities.Splash;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.location.ZomatoLocationManager;
import com.application.zomato.routers.DeepLinkRouter;
import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.user.bookmarks.NitroBookmarksActivity;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.zomato.appshortcuts.internal.ShortcutImplRemoveShortcut1;
import com.zomato.appshortcuts.internal.ShortcutImplSetShortcuts1;
import core.common.shortcuts.impl.ShortcutImpl;
import core.common.shortcuts.models.ShortcutModel;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.ApiStubServer;

/** Launcher shortcuts: the splash's four shortcuts, set through the shortcuts module, open their screens through the link router. */
@RunWith(RobolectricTestRunner.class)
public class LauncherShortcutsTest {

    /**
     * Labels are derived from the id: for example, id "nearby" gives "nearby label" and "nearby
     * long label".
     */
    private static ShortcutModel model(Application app, String id, int rank, String deeplink) {
        ShortcutModel.Companion.Builder b = new ShortcutModel.Companion.Builder(app);
        b.setId(id);
        b.setShortLabel(id + " label");
        b.setLongLabel(id + " long label");
        b.setRank(rank);
        b.setDeeplink(deeplink);
        return b.build();
    }

    /**
     * Only the store test at the end uses this list; it holds four ids with ranks 3, 2, 1 and
     * Integer.MIN_VALUE.
     */
    private static ArrayList<ShortcutModel> splashShortcuts(Application app) {
        ArrayList<ShortcutModel> list = new ArrayList<>();
        list.add(model(app, "order_online", 3, "foodapp://delivery"));
        list.add(model(app, "nearby", 2, "foodapp://dineout"));
        list.add(model(app, "bookmarks", 1, "foodapp://bookmark"));
        list.add(model(app, "debug_drawer", Integer.MIN_VALUE, "zdebug://drawer"));
        return list;
    }

    private static List<String> dynamicIds(Application app) {
        List<String> ids = new ArrayList<>();
        // Collects the ids that ShortcutManager currently reports as dynamic shortcuts.
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getDynamicShortcuts()) ids.add(info.getId());
        return ids;
    }

    /** Starts the launcher and waits until its shortcuts are in Android's ShortcutManager, the nearby one with [nearbyLink]. */
    private static ShortcutManager startSplash(Application app, String nearbyLink) throws Exception {
        // The prefs are written before the splash is built, so its first setup already sees them.
        PrefsHelper.putString("access_token", "token");
        PrefsHelper.putInt("uid", 42);
        Robolectric.buildActivity(Splash.class).setup();
        ShortcutManager manager = app.getSystemService(ShortcutManager.class);
        // The splash hands the shortcuts to a background coroutine.
        for (int i = 0; i < 250 && !nearbyLink.equals(link(manager, app.getString(R.string.shortcut_nearby_id))); i++) Thread.sleep(20);
        // All four shortcuts must be published, whether or not the wait above found its link.
        assertEquals(4, manager.getDynamicShortcuts().size());
        return manager;
    }

    private static String link(ShortcutManager manager, String id) {
        for (ShortcutInfo info : manager.getDynamicShortcuts()) {
            // A null result means either no such id or an intent without data. An intent whose
            // data is an empty URI gives the empty string, which is what the fresh-install nearby
            // check expects.
            if (info.getId().equals(id)) return info.getIntent().getData() == null ? null : info.getIntent().getDataString();
        }
        return null;
    }

    /**
     * A tap on the shortcut: its intent, resolved by the manifest to the link router, which opens
     * its screen (a link from outside the app stacks the home below it). Answers that screen's intent.
     */
    private static Intent tap(Application app, ShortcutManager manager, String id, Class<?> screen) {
        Intent intent = null;
        // If the id is missing, intent stays null and the resolve check below fails. If several
        // shortcuts share the id, the last one wins.
        for (ShortcutInfo info : manager.getDynamicShortcuts()) if (info.getId().equals(id)) intent = info.getIntent();
        // Checks that the manifest sends the shortcut intent to DeepLinkRouter before the router
        // is actually started with it.
        assertEquals(DeepLinkRouter.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Clearing earlier starts means the loop below sees only the activities that this router
        // start launched.
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(DeepLinkRouter.class, intent).setup();
        Intent opened = null;
        // Drains the queue of started intents and keeps the last one aimed at the wanted screen;
        // other intents, such as a home stacked below, are passed over.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (screen.getName().equals(next.getComponent().getClassName())) opened = next;
        }
        // The shortcut id serves as the failure message, so a missing screen names the shortcut
        // that failed.
        assertNotNull(id, opened);
        return opened;
    }

    private static void savedLocation() {
        ZomatoLocation location = new ZomatoLocation();
        location.setEntityLatitude(22.55);
        location.setEntityLongitude(88.35);
        // Stores the cached location as JSON in prefs, with city_id added to the serialized tree
        // before it is written.
        com.google.gson.JsonObject json = GsonHelper.getGson().toJsonTree(location).getAsJsonObject();
        json.addProperty("city_id", 1);
        PrefsHelper.putString("cached_zomato_location", json.toString());
    }

    @Test public void splashsShortcutsOpenHomeAndBookmarksThroughTheLinkRouter() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        savedLocation();
        // With an empty expected link, startSplash stops waiting as soon as the nearby shortcut
        // carries the empty link of a fresh install.
        ShortcutManager manager = startSplash(app, "");
        // The debug shortcut must carry a data link.
        assertEquals(true, link(manager, "debug_drawer") != null);

        tap(app, manager, app.getString(R.string.shortcut_order_id), HomeActivity.class);
        tap(app, manager, app.getString(R.string.shortcut_bookmarks_id), NitroBookmarksActivity.class);
    }

    @Test public void dineOutShortcutOpensTheDiningTabOnceTheHomeSentItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApiStubServer server = new ApiStubServer(new File("stubs/api"));
        // The stub server's base URL goes into the app.api.url property before anything calls the
        // API. The finally block stops the server even when an assertion fails.
        System.setProperty("app.api.url", server.start());
        try {
            savedLocation();
            // A fresh install knows no dining link yet.
            assertEquals("", link(startSplash(app, ""), app.getString(R.string.shortcut_nearby_id)));
            // The home's answer for the device's fix (stubs/api/v2/tabbed/home.json) carries the search links ...
            List<LocationChangeListener> listeners = ZomatoApp.getInstance().locationListener.listeners;
            // Registers the location manager singleton only if it is absent, so repeated runs do
            // not add it twice.
            if (!listeners.contains(ZomatoLocationManager.INSTANCE)) listeners.add(ZomatoLocationManager.INSTANCE);
            // Permission, location services and the GPS provider are all enabled before
            // simulateLocation, so the fix is delivered. It carries the same coordinates as the
            // cached location and the current time.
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
            waitForTabs(Robolectric.buildActivity(HomeActivity.class).setup().get());
            // ... so the next start's "nearby" shortcut opens the dining page.
            String dining = "foodapp://home?tab_id=TAB_TYPE_DINEOUT&track=dineout";
            // The second splash start waits until the nearby shortcut carries the dining link that
            // the home response supplied.
            ShortcutManager manager = startSplash(app, dining);
            Intent next = tap(app, manager, app.getString(R.string.shortcut_nearby_id), HomeActivity.class);
            // The home is opened with the intent the router started, so the link's tab_id is what
            // selects the tab.
            HomeActivity dineOut = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            waitForTabs(dineOut);
            // With the tabs built, the dining tab is item 1 of the view pager.
            assertEquals(1, dineOut.binding.viewPager.getCurrentItem());
        } finally {
            server.stop();
        }
    }

    private static void waitForTabs(HomeActivity home) throws Exception {
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation_bar);
        // Runs main-looper work and sleeps 20 ms, up to 250 times, because the tabs appear only
        // after work done off the main thread. It then gives one more second of looper time before
        // requiring exactly three tabs.
        for (int i = 0; i < 250 && tabs.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, tabs.getChildCount());
    }

    @Test public void removingAShortcutDropsItFromStoreAndLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutImpl shortcuts = new ShortcutImpl(app);
        // The module's jobs run synchronously through invoke, without a splash start.
        new ShortcutImplSetShortcuts1(shortcuts, splashShortcuts(app)).invoke();
        new ShortcutImplRemoveShortcut1(shortcuts, "nearby").invoke();

        // Removal must reach both ShortcutManager, leaving three of the four ids, and the module's
        // stored models, which also drop to three.
        assertEquals(3, dynamicIds(app).size());
        assertEquals(false, dynamicIds(app).contains("nearby"));
        assertEquals(3, shortcuts.loadModels().size());
    }
}
