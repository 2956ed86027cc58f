package app.ui.kit.lib.snippets.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * Snippet data that exposes separatorColor to the views and helpers that read it.
 */
interface SeparatorColorData {
    val separatorColor: ColorData?
        get() = null
}
