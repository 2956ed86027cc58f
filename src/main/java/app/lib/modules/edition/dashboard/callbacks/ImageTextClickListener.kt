/*
 * Forwards the three button taps of type 55 image-text cards to the dashboard fragment's
 * handleAction, passing that button's click action.
 */
package app.lib.modules.edition.dashboard.callbacks

import app.edition.ui.EditionSnippetView
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55

/** Buttons of the dashboard's image-text (type 55) cards: each runs its action on the dashboard. */
class ImageTextClickListener(private val fragment: EditionDashboardFragment) : EditionSnippetView.EditionInteraction {
    override fun onRightButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        // A null card or a null button still reaches handleAction, with a null action.
        fragment.handleAction(data?.rightButton?.clickAction, true)
    }

    override fun onBottomButtonClicked(data: ZV2ImageTextSnippetDataType55?) {
        fragment.handleAction(data?.bottomButton?.clickAction, true)
    }

    /**
     * The Edition model's bottom button takes the same path as the plain model's bottom button.
     */
    override fun onBottomButtonClick(data: EditionZV2ImageTextSnippetDataType55?) {
        fragment.handleAction(data?.bottomButton?.clickAction, true)
    }
}
