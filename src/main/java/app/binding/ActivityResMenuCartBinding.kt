package app.binding

import android.view.View
import androidx.databinding.ViewDataBinding

/** Binding of activity_res_menu_cart, the restaurant page's host: [rootView] is the menu's bottom bar. */
class ActivityResMenuCartBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    /** The menu's bottom bar (snackbar, category button, cart button), shown only while the menu tab is selected. */
    @JvmField
    val rootView: View = root

    /** The menu tab's header (the menu page above its list); hidden on the other tabs. */
    @JvmField
    var headerView: View? = null

    /** The reviews tab's container, which slides over the page while that tab is selected. */
    @JvmField
    var cartContainer: View? = null

    /** The page's content below the app bar (snippets, menu, reviews). */
    @JvmField
    var scrollContainer: View? = null

    /** The app bar's title, shown while the header is scrolled away. */
    @JvmField
    var titleText: View? = null

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
