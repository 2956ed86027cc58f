/*
 * Opens the help deep link built by LinkHelper.getUrl inside the rate-booking activity on each
 * tap, passing null as the third argument.
 */
package app.booking.feedback;

import android.view.View;

import com.zomato.android.book.nitro.ratebooking.RateBookingActivity;

import app.main.lib.core.links.LinkHelper;
import app.utils.ActivityUtils;

public class RateBookingHelpListener implements View.OnClickListener {

    public final RateBookingActivity activity;

    public RateBookingHelpListener(RateBookingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.openDeeplink(activity, LinkHelper.getUrl(""), null);
    }
}
