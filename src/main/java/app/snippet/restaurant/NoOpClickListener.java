/*
 * Listener whose clicks have no effect; its constructor ignores the view model it receives.
 */
package app.snippet.restaurant;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(RestaurantSnippetViewModel header) {
    }

    @Override
    public void onClick(View view) {

    }
}
