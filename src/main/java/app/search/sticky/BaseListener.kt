package app.search.sticky

import android.content.Context

/**
 * Base of a page's host callbacks: the context dialogs opened for the page are shown in (null
 * once the host is gone).
 */
interface BaseListener {
    fun getDialogContext(): Context?
}
