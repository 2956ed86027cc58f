/*
 * Wraps a context so that its resources and layout inflater are replaced by vernacular versions,
 * routing string lookups and inflated layouts through the overriding resources. Instances come
 * only from wrap.
 */
package app.core.ui.common.vernacular

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.view.LayoutInflater
import app.core.ui.common.vernacular.inflater.VernacularLayoutInflater

class VernacularContextWrapper private constructor(context: Context): ContextWrapper(context) {

    /**
     * Built on first use and then reused, so every getResources call returns the same wrapper
     * around the base resources.
     */
    private val resources: Lazy<Resources> = lazy { VernacularResources(super.getResources()) }

    override fun getResources(): Resources = resources.value

    override fun getSystemService(name: String): Any? {
        //Replacing layoutInflater
        if (Context.LAYOUT_INFLATER_SERVICE == name) {
            VernacularLayoutInflater.Companion.also {
                // A new inflater, wrapping the base one and bound to this context, is made on
                // every such request.
                return VernacularLayoutInflater(super.getSystemService(name) as LayoutInflater, this)
            }
        }
        return super.getSystemService(name)
    }

    companion object {
        fun wrap(base: Context): Context {
            return VernacularContextWrapper(base)
        }
    }

    /** The base context's own resources, as they were before the vernacular wrapping. */
    val baseResources: Resources
        get() = super.getResources()
}
