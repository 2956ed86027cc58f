/*
 * Opens the booking summary screen for the current seated booking when the view model has a
 * callback.
 */
package app.booking.seated;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zomato.android.book.nitro.seatedflow.SeatedFlowActivity;
import com.zomato.android.book.nitro.summary.view.NitroBookingSummaryActivity;

public class SummaryClickListener implements View.OnClickListener {

    public final SeatedFlowViewModel viewModel;

    public SummaryClickListener(SeatedFlowViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        SeatedFlowViewModel.SeatedFlowCallback callback = viewModel.callback;

        if (callback != null) {
            // A null order id becomes an empty id extra.
            Integer orderId = viewModel.presenter.orderId;
            String id = "";
            if (orderId != null)
                id = String.valueOf(orderId);
            // The source is MEDIO or MEZZO by the restaurant's medio support, and stays empty
            // without a restaurant.
            String source = "";
            if (viewModel.presenter.restaurant != null) {
                source = viewModel.presenter.restaurant.isMedioSupport() ? "MEDIO" : "MEZZO";
            }
            // The callback must be a SeatedFlowActivity.ViewModelCallback for this cast to
            // succeed.
            Activity activity = ((SeatedFlowActivity.ViewModelCallback) callback).getActivity();
            // Open the booking summary screen
            Intent i = new Intent(activity, NitroBookingSummaryActivity.class);
            i.putExtra("order_id", id);
            i.putExtra("booking_source", source);
            activity.startActivity(i);
        }
    }
}
