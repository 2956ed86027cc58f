package app.menucart.callbacks

class OverlayTypeObserver<T>(val host: CartFragment2) : q8.r.t<T> {
    override fun Jm(t: T) {
        val type = t as Int?
        (t as? Int)
            ?.takeIf { host.nitroOverlay.overlayType != it }
            ?.apply {
                host.nitroOverlay.overlayType = this
                host.nitroOverlay.post(OverlayRefreshRunnable(this@OverlayTypeObserver))
            }
        // Loading shows only for type 0. Null or any other type hides it.
        host.setLoading(type != null && type == 0)
    }
}
