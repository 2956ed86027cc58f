package app.restaurant.photos.callbacks;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

import q8.m.i;

/**
 * Each getter returns the title or subtitle data in the types that FeedHeaderSnippet defines.
 */
public interface FeedHeaderProvider extends i {
    FeedHeaderSnippet.TitleData getTitleData();

    FeedHeaderSnippet.SubtitleData getSubtitleData();
}
