/*
 * A singleton no-argument callback whose invoke does nothing.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

object ZV2RestaurantCardType4SlideView1 : () -> Unit {
    override fun invoke() {}
}
