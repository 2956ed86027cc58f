package app.core.ui.common.vernacular.inflater

import android.content.Context
import android.view.LayoutInflater

/**
 * The layout inflater of a vernacular context: a copy of the original inflater bound to that
 * context, so views inflated through it read their text from the context's (vernacular)
 * resources.
 */
class VernacularLayoutInflater(original: LayoutInflater, newContext: Context) :
    LayoutInflater(original, newContext) {

    override fun cloneInContext(newContext: Context): LayoutInflater =
        VernacularLayoutInflater(this, newContext)

    companion object
}
