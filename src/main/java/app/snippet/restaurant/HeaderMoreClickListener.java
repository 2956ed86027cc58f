/*
 * Forwards each click to the view model's leftClickListener, read at click time, so a listener
 * swapped later is the one that runs.
 */
package app.snippet.restaurant;

import android.view.View;

public class HeaderMoreClickListener implements View.OnClickListener{
    public final RestaurantSnippetViewModel header;

    public HeaderMoreClickListener(RestaurantSnippetViewModel header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        header.leftClickListener.onClick(view);
    }
}
