package app.ui.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Snippet data that exposes clickAction to the views and helpers that read it.
 */
interface ClickActionHolder {
    val clickAction: ActionItemData?
        get() = null
}
