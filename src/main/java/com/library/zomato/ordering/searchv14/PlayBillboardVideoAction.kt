/*
 * Function object that, when invoked, calls the fragment's playBillboardVideoIfRequired.
 */
package com.library.zomato.ordering.searchv14

class PlayBillboardVideoAction(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        SearchV14Fragment.run { fragment.playBillboardVideoIfRequired() }
    }
}
