package app.binding

import android.view.View

/**
 * Binding of a restaurant page row (BindingViewHolder): the row's view is its root; it binds no
 * variables.
 */
open class RestaurantItemBinding(bindingComponent: Any?, root: View) : androidx.databinding.ViewDataBinding(bindingComponent, root, 0) {
    override fun executeBindings() {}
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
}
