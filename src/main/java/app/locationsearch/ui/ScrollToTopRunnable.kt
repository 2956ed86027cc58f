/*
 * Scrolls the observing fragment's list back to its first row when run.
 */
package app.locationsearch.ui

class ScrollToTopRunnable(val listObserver: ListObserver) : Runnable {
    override fun run() {
        listObserver.self.apply {
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
