/*
 * Hides the soft keyboard whenever the map is touched, using the activity reached through the view
 * model's listener.
 */
package app.searchplace;

import android.view.MotionEvent;
import android.view.View;

import com.application.zomato.activities.searchplace.SearchPlaceActivity;

import app.resources3.KeyboardPaddingHelper;

public class MapTouchListener implements View.OnTouchListener {

    private final SearchPlaceViewModel viewModel;

    public MapTouchListener(SearchPlaceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (viewModel.listener != null) {
            KeyboardPaddingHelper.hideKeyboard(((SearchPlaceActivity.SearchPlaceActivityListener) viewModel.listener).activity);
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles the
        // gesture.
        return false;
    }
}
