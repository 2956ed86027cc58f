package shared.order.lib.app.utils;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

/** The order cart's events. */
public final class CartTracker {
    private CartTracker() {
    }

    /** A new payment method was picked for the cart: the cart's tracking id, its value and the type. */
    public static void trackPaymentMethodChanged(String trackingId, String trackingValue, String paymentType) {
        AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
        builder.eventName = "O2CartPaymentMethodChanged";
        builder.var1 = trackingId;
        builder.var2 = trackingValue;
        builder.var3 = paymentType;
        AnalyticsTracker.track(builder.build(), "");
    }
}
