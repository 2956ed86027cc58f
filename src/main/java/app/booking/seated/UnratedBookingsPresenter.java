/*
 * Fetches and submits seated-booking data for the seated-flow screen. Its state (seated object,
 * restaurant, order id, medio flag, selected reason ids) is filled from the bundle by the view
 * model or from a successful network load. loadBookingDetails toggles the view model's loading and
 * error flags around the request and calls populate on success. submitFeedback sends the rating
 * request with the joined reason ids and then closes the activity at once, showing the seated
 * message only when called with false. The presenter reaches the view model only through its
 * listener, cast to SeatedFlowListenerImpl.
 */
package app.booking.seated;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.auth.token.NetworkUtils;
import app.booking.seated.api.SeatedBookingsApi;
import f.b.g.g.livedata.ApiCallback;
import app.resources3.ListUtils;
import app.resources3.PrefsHelper;
import app.ui.presenter.BasePresenter;

import com.zomato.android.book.models.UnratedBookingsResponse;
import com.zomato.android.book.models.UserSeated;
import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity;
import com.zomato.commons.network.retrofit.RetrofitHelper;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import retrofit2.Call;
import retrofit2.Response;

import booking.analytics.BookingAnalytics;
import booking.api.BookingRatingApi;
import booking.model.BaseBookingResponse;

import java.util.ArrayList;

public class UnratedBookingsPresenter extends BasePresenter<BasePresenter.BookingSummaryListener> {

    /**
     * The listener that will respond to changes in the booking details response
     */
    public interface BookingListener { }

    public BookingListener listener; // The listener that will respond to changes booking fetch results
    public UserSeated userSeated; // This object holds all the details about the user reviewed booking
    public Bundle arguments; // The bundle from which the data should be initially bound
    /**
     * Null until set from the seated object or the bundle.
     */
    public Integer orderId;
    public RestaurantCompact restaurant;
    /**
     * Sent to the server as 1 or 0 when fetching.
     */
    public boolean isMedio;
    /**
     * Joined with commas into the rating request; starts empty.
     */
    public ArrayList<Integer> selectedReasonIds;

    /**
     * Create an instance of {@link UnratedBookingsPresenter}
     *
     * @param arguments The bundle which holds the initial booking data
     * @param listener  {@link BookingListener}
     */
    public UnratedBookingsPresenter(Bundle arguments, BookingListener listener) {
        this.arguments = arguments;
        this.listener = listener;
        this.selectedReasonIds = new ArrayList<>();
    }

    /**
     * Load the booking seated details for the current user
     */
    public void loadBookingDetails() {
        // Set the initial state
        SeatedFlowViewModel.SeatedFlowListenerImpl listenerImpl
                = (SeatedFlowViewModel.SeatedFlowListenerImpl) listener;

        // Set view Model state
        if (listener != null) {
            // The error is cleared and loading is shown before the request starts.
            listenerImpl.viewModel.setError(false);
            listenerImpl.viewModel.setLoading(true);
        }

        SeatedBookingsApi seatedBookingsApi
                = RetrofitHelper.createZomatoService(SeatedBookingsApi.class);
        int val;
        if(isMedio) val = 1;
        else val = 0;
        // Common network parameters go with the order id and the medio flag.
        seatedBookingsApi.fetchSeatedBookings(orderId, val, NetworkUtils.getCommonParams())
                .enqueue(new ApiCallback<UnratedBookingsResponse>() {
                    @Override
                    public void onFailureImpl(Call<UnratedBookingsResponse> call, Throwable t) {
                        // A network failure stops loading and shows the error state.
                        if (listener != null) {
                            ((SeatedFlowViewModel.SeatedFlowListenerImpl) listener).viewModel.setLoading(false);
                            ((SeatedFlowViewModel.SeatedFlowListenerImpl) listener).viewModel.setError(true);
                        }
                    }

                    @Override
                    public void onResponseImpl(Call<UnratedBookingsResponse> call,
                                               Response<UnratedBookingsResponse> response) {
                        UnratedBookingsResponse bookingsResponse = response.body();
                        // Success needs a 2xx status, a body and a seated object in it.
                        if (response.isSuccessful() && bookingsResponse != null
                                && bookingsResponse.getUserSeated() != null) {
                            // The server's seated data replaces the current restaurant and order
                            // id before the screen is rebuilt.
                            userSeated = response.body().getUserSeated();
                            restaurant = userSeated.getRestaurant();
                            orderId = userSeated.getOrderId();
                            if (listener != null) {
                                ((SeatedFlowViewModel.SeatedFlowListenerImpl) listener).viewModel.setError(false);
                                ((SeatedFlowViewModel.SeatedFlowListenerImpl) listener).viewModel.setLoading(false);
                                // Flags are reset before populate, so the rebuilt content shows in
                                // place of the spinner.
                                SeatedFlowViewModel.populate(((SeatedFlowViewModel.SeatedFlowListenerImpl) listener).viewModel);
                            }
                        } else {
                            // Any other response is passed to the callback's onFailure with a new
                            // Throwable, so it does not populate the screen.
                            onFailure(call, new Throwable());
                        }
                    }
                });
    }

    public void submitFeedback(boolean isSkipped) {
        boolean medioSupport = restaurant != null && restaurant.isMedioSupport();
        // The flag is inverted: true gives "false" as the success string, and false gives "true".
        boolean success = !isSkipped;
        String reasonIdsList = "";
        // Ids are joined with commas: [3, 7] gives "3,7", and a null id leaves an empty slot, so
        // [3, null, 7] gives "3,,7".
        if (!ListUtils.isNullOrEmpty(selectedReasonIds)) {
            String prefixSeparator = "";
            StringBuilder reasonIdsBuilder = new StringBuilder();
            for (Integer id : selectedReasonIds) {
                reasonIdsBuilder
                        .append(prefixSeparator)
                        .append(id != null ? id.toString() : "");
                prefixSeparator = ",";
            }
            reasonIdsList = reasonIdsBuilder.toString();
        }

        // Empty when the restaurant is missing or lacks medio support.
        String medioStr = medioSupport ? "medio" : "";

        // The user id is read from preferences, and 0 is sent when it is absent.
        int uid = PrefsHelper.getInt(String.valueOf("uid"), 0);

        // Network call to update the booking on the server
        BookingRatingApi bookingRatingApi = RetrofitHelper.createZomatoService(BookingRatingApi.class);
        // The rating request carries the medio marker, order id, user id, reason ids, success
        // string and analytics parameters.
        Call<BaseBookingResponse> bookingCall
                = bookingRatingApi.rateBooking(medioStr, String.valueOf(orderId), String.valueOf(uid), reasonIdsList, String.valueOf(success), BookingAnalytics.getAnalyticsParams());

        // Send the post request
        bookingCall.enqueue(new ApiCallback<BaseBookingResponse>() {
            // The reply is not handled; the screen closes below without waiting for it.
            @Override
            public void onFailureImpl(Call<BaseBookingResponse> call, Throwable serverError) {
            }

            @Override
            public void onResponseImpl(Call<BaseBookingResponse> call,
                                       Response<BaseBookingResponse> response) {
            }
        });

        // Closing needs both the listener and its view model's callback.
        if (listener != null) {
            String message = "";
            if (userSeated != null && !TextUtils.isEmpty(userSeated.getSeatedMessage())) {
                message = userSeated.getSeatedMessage();
            }
            SeatedFlowViewModel.SeatedFlowCallback callback = ((SeatedFlowViewModel.SeatedFlowListenerImpl) listener).viewModel.callback;
            if (callback != null) {
                // Close the screen, showing the seated message when not skipped
                Activity activity = ((SeatedFlowActivity.ViewModelCallback) callback).getActivity();
                // The toast is shown only when called with false, using the seated message or an
                // empty string.
                if (!isSkipped) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
                // The activity is finished in both cases, right after the request is queued.
                activity.finish();
            }
        }
    }
}
