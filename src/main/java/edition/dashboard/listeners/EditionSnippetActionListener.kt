/*
 * Routes taps on type-55 image-text snippets. The bottom button's action item goes to the overlay
 * helper with the fragment's activity. A right button whose action type is "edition_redeem_sheet"
 * opens the redeem sheet, and any other right-button action goes to the fragment's handleAction
 * with false. The onBottomButtonClicked callback has an empty body.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import app.edition.ui.EditionSnippetView.EditionInteraction

class EditionSnippetActionListener(private val fragment: EditionDashboardFragment) :
    EditionInteraction {
    override fun onBottomButtonClick(type55SnippetData: EditionZV2ImageTextSnippetDataType55?) {
        EditionOverlayUtils.handleActionItem(
            fragment.activity,
            type55SnippetData?.editionBottomButton?.editionActionItemData
        )
    }

    override fun onRightButtonClicked(zV2ImageTextSnippetDataType55: ZV2ImageTextSnippetDataType55?) {
        when {
            zV2ImageTextSnippetDataType55?.rightButton?.clickAction?.actionType == "edition_redeem_sheet" -> {
                // Without an activity there is no fragment manager to host the sheet, so the tap
                // is dropped.
                val supportFragmentManager = fragment.activity?.supportFragmentManager ?: return
                EditionDeeplinkRouter.showRedeemSheet(supportFragmentManager)
            }
            else -> fragment.handleAction(
                zV2ImageTextSnippetDataType55?.rightButton?.clickAction,
                false
            )
        }
    }

    override fun onBottomButtonClicked(zV2ImageTextSnippetDataType55: ZV2ImageTextSnippetDataType55?) {
    }
}
