/*
 * On a snippet tap that carries dessert add-on action data, stores that data in the cart repo's
 * shared model and then resets cart state.
 */
package app.menucart.callbacks

import app.ui.snippets.imagetext.ItemClickListener
import com.zomato.ui.lib.data.action.DessertSuperAddOnData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28

class DessertSuperAddOnSnippetListener(val host: CartView) : ItemClickListener {

    override fun onItemClicked(item: V2ImageTextSnippetDataType28?) {
        if (item?.clickAction?.actionData is DessertSuperAddOnData) {
            host.getCartViewModel()?.apply {
                cartRepo.sharedModel.dessertSuperAddOnData = item.clickAction?.actionData as? DessertSuperAddOnData
            }
            // The reset runs even when the host has no view model, because it sits outside the
            // apply block.
            host.getCartHelper()?.resetCartState()
        }
    }
}
