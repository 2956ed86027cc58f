/*
 * Handles a tap by flipping the view model's iconSelected flag, notifying its observers, and
 * playing a bounce on the tapped view. It then reports the new flag to the HeaderController's
 * callback through onWishlistClicked, if a callback is set. The controller is reached through the
 * view model's listener, which must be a FeedHeaderSnippet.HeaderController.ViewModelListener.
 */
package app.snippet.restaurant;

import android.view.View;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import app.animation.BounceAnimator;

public class FeedHeaderClickListener implements View.OnClickListener {
    public final RestaurantSnippetViewModel header;

    public FeedHeaderClickListener(RestaurantSnippetViewModel header) {
        this.header = header;
    }

    @Override
    public void onClick(View view) {
        // The flag flips before the callback runs, so the callback sees the new value: a flag that
        // was false becomes true, and onWishlistClicked receives true.
        header.iconSelected = !header.iconSelected;
        header.notifyPropertyChanged(515);
        BounceAnimator.create(null).bounce(view, 100L, 0.7f, 0.2f, 0.1f);
        // If the listener is of any other type, this cast throws ClassCastException. The callback
        // and header data are read from the controller at click time.
        FeedHeaderSnippet.HeaderController feedHeaderClickHandler =
                ((FeedHeaderSnippet.HeaderController.ViewModelListener) header.listener).this$0;
        FeedHeaderSnippet.HeaderCallback callback = feedHeaderClickHandler.callback;
        if (callback != null) {
            FeedHeaderSnippet.HeaderData headerData = feedHeaderClickHandler.headerData;
            // When the header data is null, the call still happens, with null restaurant data.
            callback.onWishlistClicked((headerData != null ? headerData.restaurantData : null), header.iconSelected);
        }
    }
}
