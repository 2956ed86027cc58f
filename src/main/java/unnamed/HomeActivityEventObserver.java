/*
 * Reacts to home screen LiveData events by calling into the HomeActivity held as an Object, with
 * the mode chosen at construction. Modes 0, 1, 3 and 4 each make a single activity call: a login
 * check, a location refresh, the preference sheet and a location request. Mode 2 refreshes the
 * location and then tries to seed the home view model with a location cached for the current Wi-Fi
 * SSID, logging analytics on whether that location was found and used. Any throwable from these
 * paths is rethrown unchanged.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.analytics.AnalyticsEvent;
import app.auth.social.ListUtils;
import app.cache.LoginUtils;
import app.location.LocationCacheConfig;
import app.location.LocationCacheManager;
import app.location.SsidPreferences;
import app.tabbed.home.AnalyticsHelper;
import app.tracking.AnalyticsTracker;

import com.application.zomato.tabbed.home.HomeActivity;
import com.application.zomato.tabbed.home.HomeViewModel;
import com.library.zomato.ordering.db.SSIDLocationWrapper$getZomatoLocationFromSSID$1;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.location.search.LocationSearchSource;
import com.zomato.commons.ZLatLng;

import java.util.Objects;

public final class HomeActivityEventObserver<T> implements Observer {
    public final Object activity;
    // Selects which home screen event this instance handles
    public final int mode;

    public HomeActivityEventObserver(int mode, Object obj) {
        this.mode = mode;
        this.activity = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            int mode = this.mode;
            if (mode == 0) {
                HomeActivity homeActivity = (HomeActivity) this.activity;
                LoginUtils.openLoginIfNeeded(false, homeActivity, "HomePage");
            } else if (mode == 1) {
                HomeActivity homeActivity1 = (HomeActivity) this.activity;
                int i1 = HomeActivity.defaultIndex;
                homeActivity1.refreshLocation();
            } else if (mode == 2) {
                HomeActivity homeActivity2 = (HomeActivity) this.activity;
                int i2 = HomeActivity.defaultIndex;
                homeActivity2.refreshLocation();
                LocationCacheManager.Companion companion = LocationCacheManager.Companion;
                // Throws NullPointerException when the cache manager has no WifiManager, before
                // the SSID is read.
                Objects.requireNonNull(companion.getInstance().wifiManager);
                String wifiSsid = companion.getWifiSsid();
                boolean z = false;
                ZomatoLocation zomatoLocation = null;
                // Only an SSID that differs from this placeholder string is marked available and
                // used as a lookup key; the placeholder marks the SSID unavailable and skips the
                // lookup.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(wifiSsid, "<unknown ssid>")) {
                    SsidPreferences.setSsidAvailable(Boolean.TRUE);
                    // runBlocking holds the calling thread until the SSID lookup coroutine
                    // finishes, so this observer returns only after the cache lookup completes.
                    zomatoLocation = (ZomatoLocation) ListUtils.runBlocking(null, new SSIDLocationWrapper$getZomatoLocationFromSSID$1(wifiSsid, null), 1, null);
                    Boolean valueOf = Boolean.valueOf(zomatoLocation != null ? true : z);
                    AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                    builder.eventName = "ssid_cached_location_exists";
                    builder.value = valueOf.toString();
                    AnalyticsTracker.track(builder.build(), "");
                    if (zomatoLocation != null) {
                        z = true;
                    }
                } else {
                    SsidPreferences.setSsidAvailable(Boolean.FALSE);
                }
                // The cache is used only when a location was found and useLocationCache is on; for
                // example, a found location with the flag off gives false and logs the not-used
                // event.
                boolean z2 = z & LocationCacheConfig.useLocationCache;
                LocationCacheConfig instance2 = LocationCacheConfig.instance;
                if (z2) {
                    AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                    // The helper is enabled only on this path; the not-used branch below logs
                    // without changing this flag.
                    AnalyticsHelper.enabled = true;
                    StringBuilder sb = new StringBuilder();
                    sb.append(LocationCacheConfig.useLocationCache);
                    AnalyticsHelper.logEvent(analyticsHelper, "cached_lat_lng_used", sb.toString(), null, null, null, null, 60);
                    HomeViewModel viewModel = homeActivity2.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Coordinates are copied only when the looked-up location has a lat/lng.
                    if (zomatoLocation != null) {
                        ZLatLng latLng = zomatoLocation.getLatLng();
                        if (latLng != null) {
                            viewModel.cachedLatitude = latLng.latitude;
                            viewModel.cachedLongitude = latLng.longitude;
                        }
                    }
                    HomeViewModel viewModel2 = homeActivity2.getViewModel();
                    // If a live location fetch has already started, the cached location is not
                    // pushed to the repository, though the coordinates above are still stored.
                    if (!viewModel2.locationFetchStarted) {
                        viewModel2.hasCachedLocation = true;
                        viewModel2.homeRepo.updateLocation(zomatoLocation, LocationSearchSource.APP_LAUNCH_CACHE.getSource());
                    }
                } else {
                    AnalyticsHelper analyticsHelper2 = AnalyticsHelper.INSTANCE;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(LocationCacheConfig.useLocationCache);
                    AnalyticsHelper.logEvent(analyticsHelper2, "cached_lat_lng_not_used", sb2.toString(), null, null, null, null, 60);
                }
            } else if (mode == 3) {
                HomeActivity homeActivity3 = (HomeActivity) this.activity;
                int i3 = HomeActivity.defaultIndex;
                homeActivity3.showPreferenceSheet();
            } else if (mode == 4) {
                HomeActivity homeActivity4 = (HomeActivity) this.activity;
                int i4 = HomeActivity.defaultIndex;
                homeActivity4.requestLocation(false);
            } else {
                throw null;
            }
        } catch (Throwable th) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; the original
            // throwable, checked or not, reaches the caller of onChanged.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so no ClassCastException occurs and the original
        // object is thrown as is.
        throw (E) thrown;
    }
}
