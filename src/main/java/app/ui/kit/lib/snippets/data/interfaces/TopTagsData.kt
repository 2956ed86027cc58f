package app.ui.kit.lib.snippets.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

/**
 * Snippet data that exposes topTags to the views and helpers that read it.
 */
interface TopTagsData {
    val topTags: List<TagData>?
        get() = null
}
