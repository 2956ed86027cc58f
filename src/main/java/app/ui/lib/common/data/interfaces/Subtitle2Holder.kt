package app.ui.lib.common.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes subtitle2Data to the views and helpers that read it.
 */
interface Subtitle2Holder {
    val subtitle2Data: TextData?
        get() = null
}
