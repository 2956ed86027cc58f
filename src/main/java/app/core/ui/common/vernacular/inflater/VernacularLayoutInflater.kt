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

    /**
     * Bare tags (LinearLayout, FrameLayout, WebView...) name framework widgets: try the framework
     * packages the platform's own inflater tries before the base class's "android.view." one.
     */
    override fun onCreateView(name: String, attrs: AttributeSet): View? {
        for (prefix in FRAMEWORK_PREFIXES) {
            try {
                createView(name, prefix, attrs)?.let { return it }
            } catch (_: ClassNotFoundException) {
            }
        }
        return super.onCreateView(name, attrs)
    }

    companion object {
        private val FRAMEWORK_PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
    }
}
