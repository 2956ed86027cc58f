package app.ui.kit.lib.organisms.snippets.interfaces

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * Snippet data whose toggle button (e.g. bookmark) a view looks up by key.
 */
interface ToggleContainerData {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null

    fun getToggleButton(key: String): ToggleButtonData?
}
