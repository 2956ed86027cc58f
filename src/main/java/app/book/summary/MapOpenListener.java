/*
 * Handles a tap on the booking summary's map: it logs analytics and opens the restaurant's
 * location through MapLauncher. The restaurant comes from the shared view model's booking data,
 * and the booking details come from the activity reached through the view model's listener.
 * Nothing runs once that listener has been cleared.
 */
package app.book.summary;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.book.init.BookModule;
import app.maps.MapLauncher;
import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;

public class MapOpenListener implements MapModel.MapListener{
    private final BookingSummaryViewModel viewModel;

    public MapOpenListener(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void onOpenMap() {
        BookingSummaryViewModel.Listener listener = viewModel.listener;
        if (listener != null) {
            RestaurantCompact restaurant = viewModel.bookingData.restaurant;
            NitroBookingSummaryActivity.SummaryListener summaryListener = (NitroBookingSummaryActivity.SummaryListener) listener;
            // The booking details are read through the activity's own view model rather than this
            // listener's field.
            BookingDetails details = summaryListener.getActivity().viewModel.getBookingDetails();
            // Analytics are sent only when both the booking details and the restaurant are
            // present; the map can still open without them.
            if (details != null && restaurant != null) {
                // The restaurant is checked above, because its id is read here.
                AnalyticsTracker.trackEvent("opened_map_page", "booking_detail_page", "map_view", String.valueOf(restaurant.getId()), "button_tap");
                AnalyticsEvent.Builder builder = AnalyticsEvent.builder();
                builder.tableName = "tableRes";
                builder.action = "gotoMap";
                builder.orderId = details.getOrderId();
                builder.resId = String.valueOf(restaurant.getId());
                builder.providerName = details.getBookingProviderName();
                builder.source = "book_maps";
                builder.eventName = "opened_map_page";
                AnalyticsTracker.sendEvent(builder.build(), "");
            }
            // Launching requires the module's map communicator; without it a tap only logs
            // analytics.
            if (BookModule.mapCommunicator != null) {
                NitroBookingSummaryActivity activity = summaryListener.getActivity();
                if (restaurant != null) {
                    new MapLauncher(activity, restaurant).launch();
                } else {
                    new MapLauncher(activity, restaurant).launch();
                }
            }
        }
    }
}
