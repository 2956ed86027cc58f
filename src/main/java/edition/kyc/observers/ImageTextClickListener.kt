/*
 * Turns a tap on a type-61 image-text snippet into a flow request on the fragment's view model,
 * unless the snippet's button action is disabled.
 */
package edition.kyc.observers

import app.snippets.imagetext.v2type61.V2ImageTextType61View
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType61
import com.zomato.library.edition.options.EditionKYCOptionsFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61

class ImageTextClickListener(val fragment: EditionKYCOptionsFragment) : V2ImageTextType61View.V2ImageTextType61Listener {

    override fun onSnippetClick(type: ZV2ImageTextSnippetDataType61?) {
        // Only a disabled flag of exactly 1 drops the tap; other values, or no buttonData, fall
        // through.
        if (type?.buttonData != null && type.buttonData?.isActionDisabled == 1) return

        // Null data and snippets of any other type are ignored.
        if (type is EditionZV2ImageTextSnippetDataType61) {
            fragment.viewModel.sessionKey = type.id
            fragment.viewModel.postFlowRequest(type.shouldCaptureLocation ?: false, type.id)
        }
    }
}
