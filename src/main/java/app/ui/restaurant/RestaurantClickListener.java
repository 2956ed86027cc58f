/*
 * Routes a click on a NitroRestaurantSnippet to its snippetClickListener, read at click time, and
 * does nothing when that listener is null.
 */
package app.ui.restaurant;

import android.view.View;

import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

public final class RestaurantClickListener implements View.OnClickListener {
    public final NitroRestaurantSnippet snippet;

    public RestaurantClickListener(NitroRestaurantSnippet nitroRestaurantSnippet) {
        snippet = nitroRestaurantSnippet;
    }

    @Override
    public final void onClick(View view) {
        NitroRestaurantSnippet.SnippetClickListener listener = snippet.snippetClickListener;
        if (listener != null) {
            listener.onSnippetClicked();
        }
    }
}
