/*
 * Forwards each click to the view model's rightClickListener, read at click time, so replacing
 * that listener takes effect on the next tap.
 */
package app.snippet.restaurant;

import android.view.View;

public class HeaderActionClickListener implements View.OnClickListener {
    public final RestaurantSnippetViewModel header;

    public HeaderActionClickListener(RestaurantSnippetViewModel header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        header.rightClickListener.onClick(view);
    }
}
