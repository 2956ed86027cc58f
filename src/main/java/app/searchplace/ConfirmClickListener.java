/*
 * Confirm-button handler that ends the place search. It returns the search box text and the last
 * map position to the calling activity with RESULT_OK, then finishes it.
 */
package app.searchplace;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;

public class ConfirmClickListener implements View.OnClickListener {

    private final SearchPlaceViewModel viewModel;

    public ConfirmClickListener(SearchPlaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the tap is ignored. Otherwise the listener is cast to
        // SearchPlaceActivityListener to reach the activity.
        if (viewModel.listener != null) {
            SearchPlaceActivity.SearchPlaceActivityListener searchPlaceActivityListener = (SearchPlaceActivity.SearchPlaceActivityListener) viewModel.listener;
            searchPlaceActivityListener.activity.setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("address", searchPlaceActivityListener.activity.binding.searchEditText.getText())
                    .putExtra("latlng", searchPlaceActivityListener.activity.viewModel.model.lastLatLng));
            searchPlaceActivityListener.activity.finish();
        }
    }
}
