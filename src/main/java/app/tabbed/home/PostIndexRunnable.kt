/*
 * When run, posts the IntRef's current value, read at that moment, to the tab index event.
 */
package app.tabbed.home

import kotlin.jvm.internal.Ref

class PostIndexRunnable(
    @JvmField val ref: Ref.IntRef,
    @JvmField val owner: TabsLoadedObserver<*>
) : Runnable {
    override fun run() {
        owner.activity.viewModel.tabIndexEvent.postValue(ref.element)
    }
}
