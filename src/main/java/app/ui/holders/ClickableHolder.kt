package app.ui.holders

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Snippet data that exposes tagData, clickAction to the views and helpers that read it.
 */
interface ClickableHolder {
    val tagData: TagData?
        get() = null
    val clickAction: ActionItemData?
        get() = null
}
