package app.ui.base.common.data.interfaces

import com.zomato.ui.atomiclib.data.IconData

/**
 * Snippet data that exposes iconData to the views and helpers that read it.
 */
interface IconDataProvider {
    val iconData: IconData?
        get() = null
}
