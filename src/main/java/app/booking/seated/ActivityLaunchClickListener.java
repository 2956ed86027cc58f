/*
 * Click listener that opens the deeplink built by BookingDeeplinkManager, using the held
 * seated-flow activity as context and null as the third argument.
 */
package app.booking.seated;

import android.view.View;

import app.utils.ActivityUtils;
import app.ui.deeplink.BookingDeeplinkManager;

import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity;

public class ActivityLaunchClickListener implements View.OnClickListener {

    public final SeatedFlowActivity activity;

    public ActivityLaunchClickListener(SeatedFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtils.openDeeplink(activity, BookingDeeplinkManager.build(""), null);
    }
}
