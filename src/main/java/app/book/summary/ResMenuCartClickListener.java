/*
 * Opens the restaurant's menu and cart screen in the dining flow when the summary page header is
 * tapped. The restaurant id and restaurant come from the shared view model's booking data, and the
 * activity is reached through the view model's listener. Nothing happens once that listener is
 * cleared or when the module has no menu communicator.
 */
package app.book.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.application.zomato.newRestaurant.view.ResMenuCartActivity;
import com.library.zomato.ordering.menucart.models.ResMenuInitModel;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;
import com.zomato.zdatakit.restaurantModals.StrippedRestaurantCompact;

import app.book.init.BookModule;

public class ResMenuCartClickListener implements View.OnClickListener {

    private final BookingSummaryViewModel viewModel;

    public ResMenuCartClickListener(BookingSummaryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        BookingSummaryViewModel.Listener listener = viewModel.listener;
        if (listener != null) {
            int resId = viewModel.bookingData.getRestaurantId();
            // The stripped restaurant copy is built before the communicator check, so it is
            // created even when nothing launches.
            StrippedRestaurantCompact strippedRestaurantCompact = new StrippedRestaurantCompact(viewModel.bookingData.restaurant);
            if (BookModule.menuCommunicator != null) {
                // Casting the listener requires it to be the activity's summary listener.
                Activity activity = ((NitroBookingSummaryActivity.SummaryListener) listener).getActivity();
                if (activity != null) {
                    Bundle bundle = new Bundle();
                    Intent intent = ResMenuCartActivity.Companion.newIntent(activity, bundle, resId, ResMenuInitModel.Flow.DINING, null);
                    // The restaurant id is passed to newIntent and again as an extra, alongside
                    // the restaurant and the trigger page.
                    intent.putExtra("res_id", resId);
                    intent.putExtra("Restaurant", strippedRestaurantCompact);
                    intent.putExtra("trigger_page", "communicator");
                    activity.startActivity(intent);
                }
            }
        }
    }
}
