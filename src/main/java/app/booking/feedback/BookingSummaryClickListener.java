/*
 * Handles a tap on the booking summary link of the rate-booking screen by opening the booking
 * summary screen for the booking being rated. It reads the order id and the restaurant from the
 * view model's presenter and works out whether the booking went through the Medio or the Mezzo
 * flow. It starts the summary activity only when both the order id and the source are known.
 */
package app.booking.feedback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

public class BookingSummaryClickListener implements View.OnClickListener {

    public final RateBookingViewModel viewModel;

    public BookingSummaryClickListener(RateBookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        if (viewModel.listener != null) {
            String orderId = "";
            if(viewModel.presenter.unratedBooking != null && !TextUtils.isEmpty(viewModel.presenter.unratedBooking.getOrderId())) {
                orderId = viewModel.presenter.unratedBooking.getOrderId();
            }
            String bookingSource = "";
            if (viewModel.presenter.restaurant != null) {
                boolean mezzoEnabled = viewModel.presenter.restaurant.isMezzoSupport();
                // Mezzo is chosen only when the restaurant supports Mezzo but not Medio; every
                // other mix, including neither, gives Medio. With no restaurant the source stays
                // empty and nothing is launched below.
                if (mezzoEnabled && !viewModel.presenter.restaurant.isMedioSupport()) {
                    bookingSource = "Mezzo";
                } else {
                    bookingSource = "Medio";
                }
            }

            // The listener must be the hosting RateBookingActivity; any other implementation makes
            // this cast throw ClassCastException.
            RateBookingActivity activity = (RateBookingActivity) viewModel.listener;
            if (!TextUtils.isEmpty(orderId)) {
                if (bookingSource.equals("Medio")) {
                    Intent i = new Intent(activity, NitroBookingSummaryActivity.class);
                    i.putExtra("order_id", orderId);
                    i.putExtra("booking_source", "MEDIO");
                    activity.startActivity(i);
                } else if (bookingSource.equals("Mezzo")) {
                    Intent i = new Intent(activity, NitroBookingSummaryActivity.class);
                    i.putExtra("order_id", orderId);
                    i.putExtra("booking_source", "MEZZO");
                    activity.startActivity(i);
                }
            }
        }
    }
}
