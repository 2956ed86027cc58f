package app.menucart.callbacks

import app.analytics2.Resource2
import app.cart.billitem.instructions.InstructionsToggleListener

class CartBillListener(val host: CartView) : InstructionsToggleListener {

    /**
     * Checking posts the sorted items, instructions and bill summary. Unchecking posts only a
     * dismiss event and leaves cartDataLiveData untouched.
     */
    override fun onInstructionsToggled(isChecked: Boolean) {
        host.getCartViewModel()?.apply {
            // This is set before either branch runs.
            isAddressRequired = isChecked
            val repo = cartRepo
            val data = if (isChecked) {
                val list = cartCurator.sortCartForCheckout(repo.getSelectedItems()).map {
                    cartCurator.toCartOrderItemData(it, repo)
                }
                val instructionsData = repo.getSpecialInstructions()?.let {
                    cartCurator.toSpecialInstructionsData(it, repo.getSpecialInstruction())
                }
                val billItemData = repo.getBillSummaryItem()?.let { cartCurator.toCartBillItemData(it, true) }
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
