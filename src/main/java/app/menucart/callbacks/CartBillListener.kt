/*
 * Handles the bill's instructions toggle. The checked state becomes the address-required flag.
 * Checking rebuilds the sorted checkout items, special instructions and bill item into one payload
 * posted to cart data, while unchecking posts an empty dismiss event instead.
 */
package app.menucart.callbacks

import app.analytics2.Resource2
import app.cart.billitem.instructions.InstructionsToggleListener

class CartBillListener(val host: CartView) : InstructionsToggleListener {

    override fun onInstructionsToggled(isChecked: Boolean) {
        host.getCartViewModel()?.apply {
            isAddressRequired = isChecked
            val repo = cartRepo
            val data = if (isChecked) {
                val list = cartHelper.sortCartForCheckout(repo.selectedItems).mapTo(ArrayList()) {
                    cartHelper.toCartOrderItemData(it, repo)
                }
                // Instructions and bill item stay null inside the triple when the repo has none.
                val instructionsData = repo.specialInstructions?.let {
                    cartHelper.createSpecialInstructions(it, repo.specialInstruction)
                }
                val billItemData = repo.billSummaryItem?.let { cartHelper.createBillItem(it, true) }
                Resource2(Triple(list, instructionsData, billItemData))
            } else {
                dismissEvent.postValue(Resource2(null))
                null
            }
            data?.let {
                cartDataLiveData.postValue(it)
            }
        }
    }
}
