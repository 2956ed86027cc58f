package app.tour.api

import android.view.Window
import com.zomato.ui.android.tour.TourManager

/**
 * Static instance cache for tour information
 */
object TourHolder {
    /**
     * Shared across the process; both start null, so every reader must handle null.
     */
    var tourManager: TourManager? = null
    var window: Window? = null
}
