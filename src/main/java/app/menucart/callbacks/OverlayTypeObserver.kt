/*
 * Applies an emitted integer overlay type to the host's nitro overlay and posts a height refresh
 * only when the type changes. Loading turns on for type 0 and off otherwise.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer

class OverlayTypeObserver<T>(val host: CartView) : Observer<T> {
    override fun onChanged(t: T) {
        val type = t as Int?
        (t as? Int)
            ?.takeIf { host.getNitroOverlay().overlayType != it }
            ?.apply {
                host.getNitroOverlay().overlayType = this
                host.getNitroOverlay().post(OverlayRefreshRunnable(this@OverlayTypeObserver))
            }
        host.setLoading(type != null && type == 0)
    }
}
