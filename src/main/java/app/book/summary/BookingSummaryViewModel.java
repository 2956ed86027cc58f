/*
 * Holds the bindable state of the booking summary screen and starts filling it. The constructor
 * sets up a retry listener, two section headers and a BookingSummaryData whose callback writes
 * results back into these public fields. It then either takes the booking from an add-booking
 * response in the extras and reports it loaded at once, or starts loading it by order id.
 * onDestroy detaches the listeners and cancels the timer and any pending details call.
 */
package app.book.summary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.zomato.android.book.R;
import com.zomato.android.book.models.AddBookingResponse;
import com.zomato.android.book.models.BookingDetails;
import com.zomato.ui.atomiclib.utils.rv.ViewModel;
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13;
import com.zomato.zdatakit.restaurantModals.RestaurantCompact;

import app.base.listener.BookingSummaryListener;
import app.book.summary.data.BookingSummaryData;
import app.resources3.ResourceUtils;
import app.timeline.data.TimelineViewModel;
import app.ui.header.model.HeaderItem;
import app.ui.header.snippet.SnippetHeaderItem;
import app.ui.pageheader.PageHeaderViewModel;
import booking.request.BookingDetailsRequest;

import java.util.Timer;

import retrofit2.Call;

public class BookingSummaryViewModel extends ViewModel {

    ///** Model for Page Header - Bound */
    public PageHeaderViewModel pageHeader;
    ///** Model for Booking Status - Bound */
    public TimelineViewModel statusTimeline;
    ///** Model for Booking Request Status - Bound */
    public TimelineViewModel requestStatusTimeline;

    ///** Model for Summary Section Header - Bound */
    public SnippetHeaderItem summaryHeader;
    ///** Model for Details Section Header - Bound */
    public SnippetHeaderItem detailsHeader;

    ///** boolean Flag for loading state - Bound */
    public boolean isLoading;
    ///** boolean Flag for error state - Bound */
    public boolean hasError;

    /** String fields of booking details */
    public String mapImageUrl;
    public String bookingDate;
    public String partySize;
    public String dinerName;
    public String dinerPhone;

    public String bookingPreferences;

    public String notes;

    public String address;
    public String curatedPhoneList;
    public String restaurantMessage;
    public String occasionText;

    ///** Model for the map section - Bound */
    public MapModel mapModel;

    /**
     * Receives the first item of each leading type 13 snippet from the data callback.
     */
    public MutableLiveData<ImageTextSnippetDataType13> snippetLiveData = new MutableLiveData<>();

    public String providerImage;

    ///** ClickListener for retry - Bound */
    public View.OnClickListener retryClickListener;
    ///** ClickListener for share - Bound */
    public View.OnClickListener shareClickListener;
    public String shareButtonText;

    /**
     * The click listeners cast this to the activity's summary listener. onDestroy clears it, after
     * which those handlers do nothing.
     */
    public Listener listener;
    public BookingSummaryData bookingData;

    public BookingSummaryViewModel(Bundle extras, Listener listener) {
        this.listener = listener;
        isLoading = false;
        hasError = false;
        // The retry listener reads bookingData only when tapped, so it can be created before that
        // field is assigned below.
        retryClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookingData.loadBookingDetails();
            }
        };
        notifyPropertyChanged(374);
        // The callback is bound to this view model, so load results land in the fields above.
        bookingData = new BookingSummaryData(extras, new BookingSummaryCallback(this));

        HeaderItem h1 = new HeaderItem();
        h1.setTitle(ResourceUtils.getString(R.string.book_res_details));
        h1.setShowSeparator(false);
        SnippetHeaderItem s1 = new SnippetHeaderItem<>();
        s1.headerItem = h1;
        s1.notifyChange();
        detailsHeader = s1;
        notifyPropertyChanged(15);

        HeaderItem h = new HeaderItem();
        h.setTitle(ResourceUtils.getString(R.string.title_activity_booking_summary));
        h.setShowSeparator(true);
        SnippetHeaderItem s = new SnippetHeaderItem<>();
        s.headerItem = h;
        s.notifyChange();
        summaryHeader = s;
        notifyPropertyChanged(44);

        // Use the booking passed in after adding it, else load it by order id
        BookingSummaryData data = bookingData;
        Bundle dataExtras = data.extras;
        if (dataExtras != null) {
            // Only a source equal to "AddBooking" takes this branch; any other source falls
            // through to the order id check.
            if (!TextUtils.isEmpty(dataExtras.getString("source")) && "AddBooking".equals(data.extras.getString("source"))) {
                if (data.extras.getSerializable("response") != null) {
                    AddBookingResponse response = (AddBookingResponse) data.extras.getSerializable("response");
                    if (response != null && response.getBookingDetails() != null) {
                        // The order id and restaurant are copied out of the response's booking
                        // details so they match a loaded booking.
                        data.bookingDetails = response.getBookingDetails();
                        data.orderId = data.bookingDetails.getOrderId();
                        data.restaurant = data.bookingDetails.getRestaurant();
                        // Dereferences the restaurant. Medio details are loaded only when the
                        // restaurant supports them.
                        if (data.restaurant.isMedioSupport()) {
                            data.loadMedioDetails();
                        }
                        // Calls the callback directly, so onDataLoaded runs inside this
                        // constructor after the headers exist. onLoadStarted is skipped, so
                        // isLoading stays false.
                        BookingSummaryListener dataListener = data.listener;
                        if (dataListener != null) {
                            dataListener.onDataLoaded();
                        }
                    }
                }
            } else if (data.extras.getString("order_id") != null) {
                data.orderId = data.extras.getString("order_id");
                data.bookingSource = data.extras.getString("booking_source");
                data.loadBookingDetails();
            }
        }
    }

    public RestaurantCompact getRestaurant() {
        if (bookingData != null) {
            return bookingData.restaurant;
        }
        return null;
    }

    /**
     * Every loading toggle goes through here so the bound property change always follows the flag.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(204);
    }

    /**
     * Dereferences bookingData without a null check. The timer is cancelled, then purged, then
     * dropped.
     */
    @Override
    public void onDestroy() {
        listener = null;
        BookingSummaryData data = bookingData;
        data.listener = null;
        Timer timer = data.timer;
        if (timer != null) {
            timer.cancel();
            data.timer.purge();
            data.timer = null;
        }
        if (data.timerTask != null) {
            data.timerTask = null;
        }
        // Detaches the request's listener and cancels its Retrofit call, so a late response has no
        // callback to reach.
        BookingDetailsRequest request = data.detailsRequest;
        if (request != null) {
            request.listener = null;
            Call<BookingDetails.ResponseContainer> call = request.call;
            if (call != null) {
                call.cancel();
            }
        }
    }

    public BookingDetails getBookingDetails() {
        if (bookingData != null) {
            return bookingData.bookingDetails;
        }
        return null;
    }

    /**
     * Has no members; callers cast it to the activity's summary listener to reach the activity.
     */
    public interface Listener {
    }
}
