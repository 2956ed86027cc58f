/*
 * Handles clicks for a V2ImageTextView in one of two modes fixed at construction: mode 0 reports a
 * plain snippet click, and mode 1 handles the action button. In mode 1 the snippet data's progress
 * flag is updated before the interaction callback runs. The view's progress indicator is then set
 * from that same flag, so the data object carries state between the two steps. Any other mode
 * throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32;

import app.snippets.imagetext.v2type32.V2ImageTextInteraction;
import app.snippets.imagetext.v2type32.V2ImageTextView;
import kotlin.jvm.internal.Intrinsics;

public final class ActionButtonClickListener2
implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 and 1 are handled.
     */
    public final int mode;
    /**
     * Both branches cast this to V2ImageTextView, so any other type makes onClick throw
     * ClassCastException.
     */
    public final Object holder;

    public ActionButtonClickListener2(int n, Object object) {
        this.mode = n;
        this.holder = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1: {
                // Stays null unless the button has a click action that carries action data; while
                // it is null the progress flag stays off.
                Object actionData = null;
                // Fallback for the progress indicator when the data is gone by the end of the
                // click.
                boolean showProgress = true;
                V2ImageTextSnippetDataType32 data = ((V2ImageTextView) this.holder).getData();
                // A click while the progress flag is already set is ignored, which blocks repeat
                // taps while an action is pending.
                if (data != null && !data.isShowingActionProgressBar()) {
                    V2ImageTextSnippetDataType32 snippetData = ((V2ImageTextView) this.holder).getData();
                    if (snippetData != null) {
                        // Uses areEqual against TRUE, so both null and FALSE count as no loader.
                        boolean showLoader = Intrinsics.areEqual(snippetData.getShowLoaderOnButtonClick(), Boolean.TRUE);
                        // Defaults to false, so any path without a loader, action data or current
                        // data clears the flag.
                        boolean showingProgress = false;
                        if (showLoader) {
                            V2ImageTextSnippetDataType32 buttonData = ((V2ImageTextView) this.holder).getData();
                            if (buttonData != null) {
                                ButtonData button = buttonData.getButton();
                                if (button != null) {
                                    ActionItemData clickAction = button.getClickAction();
                                    if (clickAction != null) {
                                        actionData = clickAction.getActionData();
                                    }
                                }
                            }
                            if (actionData != null) {
                                V2ImageTextSnippetDataType32 current = ((V2ImageTextView) this.holder).getData();
                                // Example: a loader is requested, action data is present and the
                                // flag is false, so the flag becomes true.
                                if (current != null ? !current.isShowingActionProgressBar() : false) {
                                    showingProgress = true;
                                }
                            }
                        }
                        snippetData.setShowingActionProgressBar(showingProgress);
                    }
                    V2ImageTextInteraction interaction = ((V2ImageTextView) this.holder).getInteraction();
                    if (interaction != null) {
                        V2ImageTextSnippetDataType32 clicked = ((V2ImageTextView) this.holder).getData();
                        // The callback receives the data with the progress flag already updated.
                        interaction.onImageTextSnippetDataType32ActionButtonClicked(clicked);
                    }
                    V2ImageTextView imageTextView = (V2ImageTextView) this.holder;
                    V2ImageTextSnippetDataType32 current = imageTextView.getData();
                    // Reads the data again after the callback, so any flag change the callback
                    // made wins. If the data has become null, the indicator is shown.
                    imageTextView.setProgressVisible(current != null ? current.isShowingActionProgressBar() : showProgress);
                }
                return;
            }
            case 0: {
                V2ImageTextView imageTextView = (V2ImageTextView) this.holder;
                if (imageTextView.getData() != null) {
                    V2ImageTextInteraction interaction = imageTextView.getInteraction();
                    if (interaction != null) {
                        V2ImageTextSnippetDataType32 clicked = ((V2ImageTextView) this.holder).getData();
                        interaction.onImageTextSnippetDataType32Clicked(clicked);
                    }
                }
                return;
            }
            default: {
                throw null;
            }
        }
    }
}
