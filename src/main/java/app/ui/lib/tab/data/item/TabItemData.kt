package app.ui.lib.tab.data.item

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData to the views and helpers that read it.
 */
interface TabItemData {
    val titleData: TextData?
        get() = null
}
