/*
 * Forwards a customisation tab selection to the view model, with "tab" as the source. A null tab
 * or tab id does nothing.
 */
package app.menucart.callbacks

import app.menu.filter.CustomisationTabViewHolder
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class MenuCustomisationTabListener(val fragment: MenuCustomizationFragment) : CustomisationTabViewHolder.CustomisationTabListener {
    override fun onTabSelected(meta: MenuCustomisationTabRvData?) {
        // While the activity is resumed, the keyboard is hidden and the selection is delayed by
        // 500 ms. It is dropped if the fragment is no longer added by then; otherwise the
        // selection is applied at once.
        if ((fragment.activity as? MenuCartActivity)?.isResumed == true) {
            fragment.hideKeyboardClearFocus()
            fragment.handler.postDelayed(
                {
                    if (fragment.isAdded) {
                        meta?.tabId?.let { fragment.viewModel?.onTabSelected(it, "tab") } }
                }, 500)
        } else {
            meta?.tabId?.let { fragment.viewModel?.onTabSelected(it, "tab") } }
    }
}
