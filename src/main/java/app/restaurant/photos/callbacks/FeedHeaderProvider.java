/*
 * Observable contract supplying a feed header's title snippet data and a snippet interaction.
 */
package app.restaurant.photos.callbacks;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import androidx.databinding.Observable;

public interface FeedHeaderProvider extends Observable {
    FeedHeaderSnippet.SnippetData getTitleData();

    FeedHeaderSnippet.SnippetInteraction getSubtitleData();
}
