/*
 * Click listener whose onClick does nothing; the view model passed to its constructor is not
 * stored.
 */
package app.snippet.restaurant;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(RestaurantSnippetViewModel header) {
    }

    @Override
    public void onClick(View view) {

    }
}
