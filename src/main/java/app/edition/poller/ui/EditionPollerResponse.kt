/*
 * Describes one poll result: list items, footer and toolbar data, a status and message, and
 * polling controls. PollerCallback reads status and message, and ToolbarObserver reads
 * toolbarModel and nextActionItem.
 */
package app.edition.poller.ui

import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

interface EditionPollerResponse {
    val items: List<EditionGenericListDeserializer.TypeData>?
    val footerData: EditionTitleBGModel?
    val footerText: TextData?
    val buttonBottom: EditionButtonData?
    val toolbarModel: EditionToolbarModel?
    val status: String?
    val message: String?
    val shouldPoll: Boolean?
    val pollingInterval: Int?
    val retryCount: Int?
    val nextActionItem: ActionItemData?
}
