/*
 * When run, sets the host's nitro overlay height to the sticky header height.
 */
package app.menucart.callbacks

class OverlayRefreshRunnable(val owner: OverlayTypeObserver<*>): Runnable {
    override fun run() {
        q8.b0.a.setLayoutHeight(owner.host.getNitroOverlay(), owner.host.getStickyHeaderHeight())
    }
}
