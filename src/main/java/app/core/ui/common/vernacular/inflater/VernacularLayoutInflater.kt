package app.core.ui.common.vernacular.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

/**
 * The layout inflater of a vernacular context: a copy of the original inflater bound to that
 * context, so views inflated through it read their text from the context's (vernacular)
 * resources.
 */
class VernacularLayoutInflater(original: LayoutInflater, newContext: Context) :
    LayoutInflater(original, newContext) {

    override fun cloneInContext(newContext: Context): LayoutInflater =
        VernacularLayoutInflater(this, newContext)

    /** Framework tags without a package: the widget, web-view and app packages, as the platform's inflater tries them. */
    override fun onCreateView(name: String, attrs: AttributeSet): View? {
        for (prefix in CLASS_PREFIXES) {
            try {
                createView(name, prefix, attrs)?.let { return it }
            } catch (e: ClassNotFoundException) {
                // Not in this package; try the next.
            }
        }
        return super.onCreateView(name, attrs)
    }

    companion object {
        private val CLASS_PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
    }
}
