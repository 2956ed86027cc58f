/*
 * Describes one legacy poll response. LegacyPollerCallback reads its status and message to decide
 * between success and error, and LegacyStatusObserver renders the remaining fields onto the
 * screen.
 */
package f.b.b.b.poll.legacy

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45

interface LegacyPollStatus {
    /**
     * Only the exact value "success" counts as success; any other value, including null, is posted
     * as an error.
     */
    val status: String?
    val shouldPoll: Boolean?
    val showLottie: Boolean?
    val statusHeader: TextData?
    val statusTitle: TextData?
    val statusSubTitle: TextData?
    val nextActionItem: ActionItemData?
    val loaderAnimation: ImageData?
    val statusImage: ImageData?
    val pollingInterval: Int?
    val retryCount: Int?
    val message: String?
    val buttonBottom: ButtonData?
    val buttonDescription: ButtonData?
    val snippetType45Data: ImageTextSnippetDataType45?
}
