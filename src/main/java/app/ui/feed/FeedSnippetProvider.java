package app.ui.feed;

/** A restaurant feed row's separator below it: whether it shows, and of which type. */
public interface FeedSnippetProvider {
    boolean isBottomDividerVisible();

    int getBottomSeparatorType();

    int getBottomSeparatorVisibility();
}
