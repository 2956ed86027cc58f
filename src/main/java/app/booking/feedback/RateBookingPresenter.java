/*
 * Holds the state of one booking-rating screen and makes its network calls. loadUnratedBooking
 * reads the launch bundle and reports back through RateBookingView.onBundleLoaded; the view model
 * then either renders the booking or fetches it, and the fetch stores its result back into
 * unratedBooking and restaurant. RateBookingViewModel's static helpers collect the reasons the
 * user picks in selectedIds and selectedNames. submitRating turns those reasons, the rating and
 * the free text into one submit call plus an analytics event.
 */
package app.booking.feedback;

import android.os.Bundle;
import android.text.TextUtils;

import com.zomato.android.book.models.UnratedBookingDetails;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.analytics.AnalyticsTracker;
import app.analytics.AnalyticsEvent;
import app.resources3.ListUtils;
import app.main.lib.core.mvp.presenter.BasePresenter;
import booking.analytics.BookingAnalytics;
import booking.api.BookingRatingApi;
import booking.model.BaseBookingResponse;
import booking.model.RatingSubmission;

import java.util.ArrayList;

public class RateBookingPresenter extends BasePresenter<BasePresenter.BaseView> {


    /**
     * This is the callback target; RateBookingViewModel.onDestroy sets it to null so that late
     * network responses are ignored.
     */
    public RateBookingView view;
    public Bundle bundle;
    public UnratedBookingDetails unratedBooking;
    public RestaurantCompact restaurant;
    /**
     * The order id and the Medio flag are used only to fetch the booking when the bundle carries
     * no booking_details.
     */
    public int orderId;
    public boolean isMedio;
    /**
     * Chooses which option populate preselects: true gives 0 and false gives 1.
     */
    public boolean showFirstPopup;
    public ArrayList<Integer> selectedIds;
    public ArrayList<String> selectedNames;

    // Callbacks the presenter makes into the screen's view model
    public interface RateBookingView {

        void onBundleLoaded();

        void onUnratedBookingLoaded();

        void onInvalidResponse();

        void onRatingSubmitted();
    }

    public RateBookingPresenter(Bundle bundle, RateBookingView view) {
        this.bundle = bundle;
        this.view = view;
        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
    }

    /**
     * Does nothing unless both the booking and its restaurant are loaded. The analytics event is
     * tracked right after the call is queued, before its outcome is known.
     */
    public void submitRating(int ratingValue, String feedback, boolean visited) {
        if (unratedBooking != null && restaurant != null) {
            // The booking is Medio unless the restaurant supports Mezzo and not Medio, the same
            // rule BookingSummaryClickListener uses. This local hides the isMedio field.
            boolean isMedio = true;
            boolean mezzoEnabled = restaurant.isMezzoSupport();
            if (mezzoEnabled && !restaurant.isMedioSupport()) {
                isMedio = false;
            }
            StringBuilder ids = new StringBuilder();
            // Comma separated list of the selected reason ids
            if (!ListUtils.isNullOrEmpty(selectedIds)) {
                // Joins the ids in list order, so [4, 7, 9] becomes "4,7,9"; a null or empty list
                // leaves the string empty.
                int counter = 0;
                for (int id : this.selectedIds) {
                    if (counter != 0) {
                        ids.append(",").append(id);
                    } else {
                        ids.append(id);
                    }
                    counter++;
                }
            }

            String feedbackText = feedback;
            if (TextUtils.isEmpty(feedback)) {
                feedbackText = "";
            }
            RatingSubmission submittedRating = new RatingSubmission();
            submittedRating.orderId = unratedBooking.getOrderId();
            submittedRating.medio = isMedio;
            submittedRating.rating = String.valueOf(ratingValue);
            submittedRating.selectedIds = ids.toString();
            submittedRating.feedback = feedbackText;
            submittedRating.visited = visited;

            // The API takes its flags as strings: "medio" only for Medio bookings, and visited as
            // "1" or "0".
            String is_medio = "";
            if (submittedRating.medio) {
                is_medio = "medio";
            }
            String user_visited = "";
            if (visited) {
                user_visited = "1";
            } else {
                user_visited = "0";
            }
            retrofit2.Call<BaseBookingResponse> submitRatingCall = RetrofitHelper.createService(BookingRatingApi.class).submitRating(is_medio, submittedRating.orderId, user_visited, submittedRating.rating, submittedRating.selectedIds, submittedRating.feedback, BookingAnalytics.getTrackingParams());
            // The response callback tells the view that the rating was submitted, and the view
            // then closes the screen.
            submitRatingCall.enqueue(new RateBookingResponseCallback(RateBookingPresenter.this));

            String resId = String.valueOf(this.restaurant.getId());
            String orderId = unratedBooking.getOrderId();
            String feedbackReason = ids.toString();
            String source = isMedio ? "Medio" : "Mezzo";

            AnalyticsEvent.Builder eventBuilder = AnalyticsEvent.builder();
            eventBuilder.eventName = "tableRes";
            eventBuilder.var1 = "book_rating_submit";
            eventBuilder.var2 = orderId;
            eventBuilder.var3 = resId;
            eventBuilder.var4 = feedbackReason;
            eventBuilder.var5 = source;
            AnalyticsTracker.track(eventBuilder.build(), "");
        }
    }

    public void loadUnratedBooking() {
        // A null bundle loads nothing and never calls onBundleLoaded, so the screen stays
        // unpopulated.
        if(bundle != null) {
            unratedBooking = (UnratedBookingDetails) bundle.getSerializable("booking_details");
            showFirstPopup = bundle.getBoolean("show_first_popup");
            if (unratedBooking != null) {
                restaurant = unratedBooking.getRestaurant();
            } else {
                orderId = bundle.getInt("order_id");
                isMedio = bundle.getBoolean("is_medio");
                // Without booking details, showFirstPopup is recomputed from user_visited, which
                // overrides the show_first_popup value read above. A visited booking therefore
                // preselects option 1.
                showFirstPopup = !bundle.getBoolean("user_visited");
            }

            final RateBookingView view = this.view;
            if (view != null) {
                view.onBundleLoaded();
            }
        }
    }
}
