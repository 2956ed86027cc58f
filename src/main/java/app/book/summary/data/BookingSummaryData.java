package app.book.summary.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zomato.android.book.models.BookingDetails;
import com.zomato.android.book.models.Restaurant;

import java.util.Timer;
import java.util.TimerTask;

import app.base.listener.BookingSummaryListener;
import booking.request.BookingDetailsRequest;

/**
 * The booking a summary page shows: handed in by the page that made it, or loaded by its order id.
 * A booking made through the app's own system (medio) whose request is still waiting on the
 * restaurant is fetched again every polling_frequency seconds while the server says to go on.
 */
public class BookingSummaryData implements BookingDetailsRequest.Listener {

    public Bundle extras;
    public BookingSummaryListener listener;
    public BookingDetails bookingDetails;
    public Restaurant restaurant;
    public String orderId;
    public String bookingSource;
    public Timer timer;
    public TimerTask timerTask;
    public BookingDetailsRequest detailsRequest;

    public BookingSummaryData(Bundle extras, BookingSummaryListener listener) {
        this.extras = extras;
        this.listener = listener;
    }

    public void loadBookingDetails() {
        if (listener != null) {
            listener.onLoadStarted();
        }
        detailsRequest = new BookingDetailsRequest(this);
        detailsRequest.fetch(orderId, bookingSource);
    }

    @Override
    public void onBookingLoaded(BookingDetails details) {
        if (details.getRestaurant() == null) {
            onBookingFailed(null);
            return;
        }
        bookingDetails = details;
        restaurant = details.getRestaurant();
        if (restaurant.isMedioSupport()) {
            loadMedioDetails();
        }
        if (listener != null) {
            listener.onDataLoaded();
        }
    }

    @Override
    public void onBookingFailed(String message) {
        if (listener != null) {
            listener.onLoadFailed(message);
        }
    }

    /** Fetches the booking again after the server's polling interval while it asks to go on. */
    public void loadMedioDetails() {
        if (bookingDetails.getContinuePolling() != 1 || bookingDetails.getStopPolling() == 1
                || bookingDetails.getPollingFrequency() <= 0 || timer != null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;
                        if (listener != null) {
                            loadBookingDetails();
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, bookingDetails.getPollingFrequency() * 1000L);
    }

    /** The booking provider's status code (2 and 4 end the booking, 3 waits on it), 0 when none. */
    public int getStatusType() {
        try {
            return Integer.parseInt(bookingDetails.getBookingProviderStatus());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean canModify() {
        return bookingDetails != null && bookingDetails.getModifiable() == 1;
    }

    public boolean canCancel() {
        return bookingDetails != null && bookingDetails.getCancellable() == 1;
    }

    public int getRestaurantId() {
        if (restaurant != null) {
            return restaurant.getId();
        }
        return bookingDetails != null ? bookingDetails.getResId() : 0;
    }
}
