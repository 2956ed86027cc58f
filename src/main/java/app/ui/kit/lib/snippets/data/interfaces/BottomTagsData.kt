package app.ui.kit.lib.snippets.data.interfaces

import com.zomato.ui.atomiclib.data.TagData

/**
 * Snippet data that exposes bottomTags to the views and helpers that read it.
 */
interface BottomTagsData {
    val bottomTags: List<TagData>?
        get() = null
}
