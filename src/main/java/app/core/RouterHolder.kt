package app.core

import android.content.Context
import android.content.Intent

/**
 * Holds the app's router: what builds the intents of the app's own screens for code in the ordering
 * library, which can't name those screens itself. The app sets [router] at start; while it is null
 * no intent is built.
 */
object RouterHolder {

    /** Builds intents of the app's screens. */
    interface Router {
        /** The intent that opens restaurant [resId]'s menu, or null when it can't be built. */
        fun getMenuIntent(context: Context, resId: Int): Intent?
    }

    @JvmStatic
    var router: Router? = null
}
