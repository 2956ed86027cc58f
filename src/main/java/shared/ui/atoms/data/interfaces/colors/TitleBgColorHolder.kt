package shared.ui.atoms.data.interfaces.colors

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes titleData to the views and helpers that read it.
 */
interface TitleBgColorHolder {
    val titleData: TextData?
        get() = null
}
