/*
 * Click listener with an empty onClick; the constructor argument is not kept.
 */
package app.snippet.restaurant;

import android.view.View;

public class IgnoringClickListener implements View.OnClickListener {
    public IgnoringClickListener(RestaurantSnippetViewModel header) {

    }

    @Override
    public void onClick(View v) {

    }
}
