package app.tabbed.home

import kotlin.jvm.internal.Ref

/**
 * Selects the tab chosen while the tabs loaded, once the pager has taken them: the bottom bar
 * marks it and moves the pager there. A position past the tabs is ignored.
 */
internal class TabSelectionRunnable(
    private val position: Ref.IntRef,
    private val observer: TabsLoadedObserver<*>
) : Runnable {
    override fun run() {
        val activity = observer.activity
        val count = activity.pagerAdapter?.count ?: 0
        if (position.element in 0 until count) {
            activity.binding.viewPager.currentItem = position.element
            activity.binding.bottomNavigationBar.selectTab(position.element)
        }
    }
}
