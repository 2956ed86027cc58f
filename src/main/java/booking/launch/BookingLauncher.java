/*
 * Provides entry points that build or start booking screens. The last tracking initiator is kept
 * in a static field shared by every caller. It is overwritten each time a summary intent is built,
 * or when check availability opens for a logged-in user.
 */
package booking.launch;

import android.app.Activity;
import android.content.Intent;

import com.zomato.android.book.checkavailability.activity.CheckAvailabilityActivity;
import com.zomato.android.book.data.BookingItemModelData;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

import app.cache.LoginUtils;
import app.consumer.core.routing.BookingRouter;
import app.resources3.ResourceUtils;

import java.util.Objects;

public class BookingLauncher {
    public static String trackingInitiator = "";
    public static LaunchTargets launchTargets;

    public static Intent createSummaryIntent(String orderId, String bookingSource, String trackingInitiator, boolean isFromThankYou) {
        BookingLauncher.trackingInitiator = trackingInitiator;
        Intent intent = new Intent(ResourceUtils.getContext(), NitroBookingSummaryActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("booking_source", bookingSource);
        intent.putExtra("", isFromThankYou);
        return intent;
    }

    public static void openCheckAvailability(Activity activity, BookingItemModelData data, String trackingInitiator) {
        // A null initiator throws NullPointerException here, and an empty one is rejected
        // outright.
        if(trackingInitiator.isEmpty()) {
            throw new RuntimeException("Please provide an initiator for tracking");
        }
        if(LoginUtils.isLoggedIn()) {
            BookingLauncher.trackingInitiator = trackingInitiator;
            Intent intent;
            intent = new Intent(activity, CheckAvailabilityActivity.class);
            intent.putExtra("res", data);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The screen is started for a result, so the caller's onActivityResult sees request
            // code 3456.
            activity.startActivityForResult(intent, 3456);
        } else {
            // Logged-out users go to login instead. launchTargets must hold a
            // BookingRouter.AvailabilityLauncherImpl, or this throws NullPointerException or
            // ClassCastException before login opens.
            BookingRouter.AvailabilityLauncherImpl launcher = (BookingRouter.AvailabilityLauncherImpl) launchTargets.availabilityLauncher;
            Objects.requireNonNull(launcher);
            LoginUtils.launchLogin(true, activity, "SelectBooking");
        }
    }

    public interface ReviewLauncher {

    }

    public interface AvailabilityLauncher {

    }

    public interface SummaryLauncher {

    }
}
