package booking.analytics;

import java.util.HashMap;
import java.util.Map;

import app.auth.token.NetworkUtils;

/**
 * Parameters every table-booking request carries: the app's common parameters, plus the booking
 * flow's tracking source.
 */
public final class BookingAnalytics {

    /** Prefix of the tracking parameters added to a booking page's url. */
    public static String trackingPrefix = "&source=android_book";

    private BookingAnalytics() {
    }

    /** The common parameters with the booking's tracking source. */
    public static Map<String, String> getTrackingParams() {
        Map<String, String> params = new HashMap<>(NetworkUtils.getCommonParams());
        params.put("source", "android_book");
        return params;
    }

    /** Same as {@link #getTrackingParams()}. */
    public static Map<String, String> getAnalyticsParams() {
        return getTrackingParams();
    }
}
