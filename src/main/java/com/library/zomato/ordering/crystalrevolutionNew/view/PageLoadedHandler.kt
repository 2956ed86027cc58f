package com.library.zomato.ordering.crystalrevolutionNew.view

class PageLoadedHandler(private val fragment: CrystalFragmentV2): (Boolean) -> Unit {
    /**
     * The Boolean is ignored. Every call notifies the host.
     */
    override fun invoke(p1: Boolean) {
        fragment.activityInteraction?.onPageLoaded()
    }
}
