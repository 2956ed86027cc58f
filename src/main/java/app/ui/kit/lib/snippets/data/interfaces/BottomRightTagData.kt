package app.ui.kit.lib.snippets.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

/**
 * Snippet data that exposes imageBottomRightTag to the views and helpers that read it.
 */
interface BottomRightTagData {
    val imageBottomRightTag: TagData?
        get() = null
}
