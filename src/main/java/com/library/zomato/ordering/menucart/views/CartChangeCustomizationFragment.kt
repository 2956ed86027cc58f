/*
 * Reuses the repeat-customisation screen, adding only an onDestroyView that defers to the base.
 */
package com.library.zomato.ordering.menucart.views

class CartChangeCustomizationFragment : RepeatCustomisationFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object CartChangeCustomizationCompanion {

    }
}
