/*
 * Exposes the title view of a link-button row; nothing is bound automatically.
 */
package app.binding

import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** Binding of a restaurant section's link-button row: its title. */
open class DeeplinkButtonListBinding(bindingComponent: Any?, root: View) : androidx.databinding.ViewDataBinding(bindingComponent, root, 0) {

    /**
     * Found once when constructed; a missing id fails at construction.
     */
    val title: ZTextView = root.findViewById(R.id.title)

    /**
     * Empty, because the caller sets the title's text.
     */
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
}
