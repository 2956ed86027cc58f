/*
 * String callback bound to a fragment; invoking it does nothing.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

class EmptyStringHandler(private val fragment: CrystalFragmentV2): (String) -> Unit {
    override fun invoke(p1: String) {
        
    }
}
