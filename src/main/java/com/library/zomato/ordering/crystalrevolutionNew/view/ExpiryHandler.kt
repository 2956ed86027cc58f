package com.library.zomato.ordering.crystalrevolutionNew.view


/**
 * When the shown data has expired the page loads again in the background.
 */
class ExpiryHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) fragment.refreshData(false)
    }
}
