package app.ui.kit.lib.snippets.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

/**
 * Snippet data that exposes imageTopLeftTag to the views and helpers that read it.
 */
interface TopLeftTagData {
    val imageTopLeftTag: TagData?
        get() = null
}
