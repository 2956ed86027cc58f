/*
 * Click handler for a FeedPersonHolder. Kind 1 always falls back to the holder's default click
 * handling. Kind 0 walks from the person wrapper to the snippet data, the image data and the
 * image's click action. When all of these are present and a listener is set, it reports the action
 * as a person-details click and stops; otherwise it runs the default handling. Other kinds throw.
 */
package unnamed;

import android.view.View;

import com.library.zomato.ordering.feed.snippet.model.FeedPersonSnippetData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.image.ImageData;

import app.food.library.ordering.feed.snippet.views.FeedPersonHolder;
import app.feed.person.PersonSnippetWrapper;

public final class FeedPersonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FeedPersonClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Stays null unless the listener is called, so it records whether the image action was
        // delivered.
        kotlin.Unit unit = null;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            FeedPersonHolder.handleClick((FeedPersonHolder) this.target);
            return;
        }
        // Each link of this chain may be null, and any null drops straight to the fallback at the
        // end.
        PersonSnippetWrapper personWrapper = ((FeedPersonHolder) this.target).personWrapper;
        if (personWrapper != null) {
            FeedPersonSnippetData snippetData = personWrapper.snippetData;
            if (snippetData != null) {
                ImageData imageData = snippetData.getImageData();
                if (imageData != null) {
                    ActionItemData clickAction = imageData.getClickAction();
                    if (clickAction != null) {
                        FeedPersonHolder.FeedPersonListener listener = ((FeedPersonHolder) this.target).listener;
                        if (listener != null) {
                            // Only the click action is passed; the second argument is null.
                            listener.onFeedSnippetType3PersonDetailsClicked(clickAction, null);
                            unit = kotlin.Unit.INSTANCE;
                        }
                        // When there is an action but no listener, unit is still null and control
                        // falls through to the default handling.
                        if (unit != null) {
                            return;
                        }
                    }
                }
            }
        }
        // without a usable image action the default click handling runs
        FeedPersonHolder.handleClick((FeedPersonHolder) this.target);
    }
}
