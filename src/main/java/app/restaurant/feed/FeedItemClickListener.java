/*
 * Click listener that forwards a tap on a feed item to the item's callback, passing whatever the
 * owning view model's getData returns at the moment of the click.
 */
package app.restaurant.feed;

import android.view.View;

public final class FeedItemClickListener implements View.OnClickListener {

    public final FeedItemViewModel owner;
    public final FeedItemViewModel.Callback callback;

    public FeedItemClickListener(FeedItemViewModel owner, FeedItemViewModel.Callback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override public final void onClick(View view) {
        // A null callback turns the click into a no-op.
        if (callback != null) {
            callback.onItemClick(owner.getData());
        }
    }
}
