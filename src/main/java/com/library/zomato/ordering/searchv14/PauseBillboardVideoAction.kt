/*
 * Function object that, when invoked, calls the fragment's pauseBillboardVideoIfRequired.
 */
package com.library.zomato.ordering.searchv14

class PauseBillboardVideoAction(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        SearchV14Fragment.run { fragment.pauseBillboardVideoIfRequired() }
    }
}
