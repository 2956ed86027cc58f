/*
 * Runs deferred work for the confirm-location repository, chosen by the kind number. Kind 1 marks
 * the load state as loaded. Kind 0 fetches the location, derives an accuracy from the last GPS fix
 * and the cache's configured accuracy, and looks up a matching add-address snapping config. If
 * that config applies, it is published. Otherwise the current snapping state is sent as an
 * analytics event. Either way, location overrides are reset afterwards.
 */
package unnamed;

import android.location.Location;

import app.http.GsonHelper;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.location.LocationCacheManager;
import com.library.zomato.ordering.location.LocationSnappingTracker;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationRepo;
import com.zomato.commons.logging.ZCrashLogger;
import com.zomato.commons.network.LoadState;

import java.util.Objects;

public final class ConfirmLocationLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ConfirmLocationLoadRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        ZomatoLocation.SnappingConfig config = null;
        if (this.kind != 0) {
            if (this.kind != 1) {
                throw null;
            }
            ((ConfirmLocationRepo) this.target).getLoadState().setValue(LoadState.LOADED);
            return;
        }
        ZomatoLocation cachedLocation = ConfirmLocationRepo.recentLocation;
        ((ConfirmLocationRepo) this.target).fetchLocation();
        ConfirmLocationRepo confirmLocationRepo = (ConfirmLocationRepo) this.target;
        LocationCacheManager.Companion companion = LocationCacheManager.Companion;
        Location lastLocation = companion.getInstance().locationStore.getLastLocation();
        Integer gpsAccuracy;
        if (lastLocation != null) {
            // The float accuracy is truncated to an int, so 12.9 becomes 12.
            gpsAccuracy = (int) lastLocation.getAccuracy();
        } else {
            gpsAccuracy = null;
        }
        Objects.requireNonNull(confirmLocationRepo);
        // The cache's accuracy acts as the upper limit, and zero means no limit.
        int accuracy = (int) companion.getInstance().getAccuracy();
        boolean snapped = false;
        if (gpsAccuracy != null) {
            // The GPS accuracy is used only when it is within the configured limit
            if (accuracy != 0 && gpsAccuracy.intValue() > accuracy) {
                // For example, with a limit of 50, a GPS accuracy of 80 is dropped and 50 is used.
                // A GPS accuracy of 30 would replace the limit.
                gpsAccuracy = null;
            }
            if (gpsAccuracy != null) {
                accuracy = gpsAccuracy.intValue();
            }
        }
        ZomatoLocation.GPSSnappingConfig.Companion snappingCompanion = ZomatoLocation.GPSSnappingConfig.Companion;
        Integer valueOf = Integer.valueOf(accuracy);
        LocationCacheManager instance = companion.getInstance();
        ZomatoLocation.GPSSnappingConfig gpsConfig = instance.locationStore.getGpsSnappingConfig();
        // The lookup gets the chosen accuracy and the add-address part of the GPS snapping config.
        // That part is null when the store holds no config.
        ZomatoLocation.SnappingConfig firstSnappingConfig = snappingCompanion.findFirstSnappingConfig(valueOf, gpsConfig != null ? gpsConfig.getAddAddressConfig() : null);
        if (firstSnappingConfig != null) {
            // A found config is applied only when isAddressFlow2 is true, there is no user address
            // yet and the initial location was not confirmed by the user.
            if (confirmLocationRepo.isAddressFlow2() && confirmLocationRepo.getUserAddress() == null
                    && !confirmLocationRepo.getInitModel().isConfirmedByUser()) {
                config = firstSnappingConfig;
            }
            if (config != null) {
                confirmLocationRepo.getSnappingConfigLive().setValue(config);
                ((ConfirmLocationRepo) this.target).resetLocationOverrides();
                return;
            }
        }
        try {
            // The event is sent only when at least one tracked snapped config exists.
            if (LocationSnappingTracker.currentSnappedConfig != null || LocationSnappingTracker.previousSnappedConfig != null || LocationSnappingTracker.defaultSnappedConfig != null) {
                com.google.gson.Gson gson = GsonHelper.getGson();
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.eventName = "LocationSnappingConfig";
                builder.var1 = gson.toJson(LocationSnappingTracker.currentSnappedConfig);
                builder.var2 = gson.toJson(LocationSnappingTracker.previousSnappedConfig);
                builder.var3 = gson.toJson(LocationSnappingTracker.defaultSnappedConfig);
                LocationSnappingTracker.SnappedLocConfig snappedLocConfig = LocationSnappingTracker.defaultSnappedConfig;
                // Without a default snapped config, the snapped flag is reported as false.
                builder.var4 = String.valueOf(snappedLocConfig != null ? snappedLocConfig.getSnapped() : snapped);
                AnalyticsTracker.trackEvent(builder.build(), "");
            }
        } catch (Exception e) {
            // Any failure while serialising or tracking is logged, and the overrides are still
            // reset below.
            ZCrashLogger.logException(e);
        }
        ((ConfirmLocationRepo) this.target).resetLocationOverrides();
    }
}
