package app.ui.lib.atomic.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Snippet data that exposes subtitle2Data, subtitle3Data, subtitle4Data to the views and helpers that read it.
 */
interface Subtitle2Provider {
    val subtitle2Data: TextData?
        get() = null
    val subtitle3Data: TextData?
        get() = null
    val subtitle4Data: TextData?
        get() = null
}
