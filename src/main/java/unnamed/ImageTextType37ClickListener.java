/*
 * Dispatches clicks on an ImageTextSnippetType37View to its InteractionListener. Type 0 reports a
 * click on the whole snippet along with the data's click action, and type 1 reports the bottom
 * button with the data alone. Both paths read the view's data and listener at click time.
 */
package unnamed;

import android.view.View;

import app.ui.snippet.imagetext.type37.ImageTextSnippetType37View;
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37;

public final class ImageTextType37ClickListener implements View.OnClickListener {
    // 0: snippet clicked, 1: bottom button clicked
    public final int type;
    /**
     * Must be an ImageTextSnippetType37View, since it is cast on each click.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            ImageTextSnippetType37View imageTextSnippetType37View = (ImageTextSnippetType37View) this.target;
            ImageTextSnippetDataType37 imageTextSnippetDataType37 = imageTextSnippetType37View.data;
            // The data is checked before the listener; if either is null, the click is dropped
            // without any callback.
            if (imageTextSnippetDataType37 != null) {
                ImageTextSnippetType37View.InteractionListener interactionListener = imageTextSnippetType37View.listener;
                if (interactionListener != null) {
                    interactionListener.onSnippetType37Clicked(imageTextSnippetDataType37.getClickAction(), imageTextSnippetDataType37);
                    return;
                }
                return;
            }
            return;
        } else if (i == 1) {
            ImageTextSnippetType37View imageTextSnippetType37View2 = (ImageTextSnippetType37View) this.target;
            ImageTextSnippetDataType37 imageTextSnippetDataType372 = imageTextSnippetType37View2.data;
            if (imageTextSnippetDataType372 != null) {
                ImageTextSnippetType37View.InteractionListener interactionListener2 = imageTextSnippetType37View2.listener;
                if (interactionListener2 != null) {
                    interactionListener2.onSnippet37BottomButtonClicked(imageTextSnippetDataType372);
                    return;
                }
                return;
            }
            return;
        } else {
            // Any other type throws a NullPointerException, since throwing null raises one.
            throw null;
        }
    }

    public ImageTextType37ClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
