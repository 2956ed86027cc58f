package app.edition.poller.ui

import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionTitleBGModel
import com.zomato.library.edition.misc.models.EditionToolbarModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field is nullable. PollerCallback treats only status "success" as a success.
 * ToolbarObserver reads the toolbar model and the next action.
 */
interface EditionPollerResponse {
    fun getItems(): List<EditionGenericListDeserializer.TypeData>?
    fun getFooterData(): EditionTitleBGModel?
    fun getFooterText(): TextData?
    fun getButtonBottom(): EditionButtonData?
    fun getToolbarModel(): EditionToolbarModel?
    fun getStatus(): String?
    fun getMessage(): String?
    fun getShouldPoll(): Boolean?
    fun getPollingInterval(): Int?
    fun getRetryCount(): Int?
    fun getNextActionItem(): ActionItemData?
}
