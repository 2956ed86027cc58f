/*
 * Routes a click on a FeedSnippetType9View to one of two InteractionListener callbacks, chosen by
 * the type fixed at construction. Each path reads the view's listener and its wrapper's
 * snippetData at click time, so the values present then are the ones used. The data is handed to
 * the callback together with its own feed post tracking list.
 */
package unnamed;

import android.view.View;

import app.feed.FeedSnippetType9View;
import app.feed.person.SnippetType9Wrapper;
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType9Data;

public final class FeedSnippetType9ClickListener implements View.OnClickListener {
    // 0: likes clicked, 1: layout clicked
    public final int type;
    /**
     * Must be a FeedSnippetType9View for both types, since it is cast on every click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            FeedSnippetType9View snippetView = (FeedSnippetType9View) this.target;
            // Both paths need the listener, the wrapper and the data all non-null and only check
            // them in a different order; if any one is missing, the click ends with no callback.
            FeedSnippetType9View.InteractionListener listener = snippetView.listener;
            if (listener != null) {
                SnippetType9Wrapper snippetType9Wrapper = snippetView.wrapper;
                if (snippetType9Wrapper != null) {
                    FeedSnippetType9Data snippetData = snippetType9Wrapper.snippetData;
                    if (snippetData != null) {
                        listener.onFeedSnippetType9ViewLikesClicked(snippetData, snippetData.getFeedPostTrackingDataList());
                        return;
                    }
                }
                return;
            }
            return;
        } else if (i == 1) {
            FeedSnippetType9View snippetView2 = (FeedSnippetType9View) this.target;
            SnippetType9Wrapper snippetType9Wrapper2 = snippetView2.wrapper;
            if (snippetType9Wrapper2 != null) {
                FeedSnippetType9Data snippetData2 = snippetType9Wrapper2.snippetData;
                if (snippetData2 != null) {
                    FeedSnippetType9View.InteractionListener listener2 = snippetView2.listener;
                    if (listener2 != null) {
                        listener2.onFeedSnippetType9LayoutClicked(snippetData2, snippetData2.getFeedPostTrackingDataList());
                        return;
                    }
                }
                return;
            }
            return;
        } else {
            // Any type other than 0 or 1 throws a NullPointerException, as throwing null does.
            throw null;
        }
    }

    public FeedSnippetType9ClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
