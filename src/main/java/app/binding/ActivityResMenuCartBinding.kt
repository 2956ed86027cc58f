package app.binding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of activity_res_menu_cart, the restaurant page's host: [rootView] is its root container. */
class ActivityResMenuCartBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    /** The page's root container, shown only while the menu tab is selected. */
    @JvmField
    val rootView: View = root

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
