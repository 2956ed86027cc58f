package app.ui.lib.atomic.data.interfaces

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Snippet data that exposes spacingConfiguration to the views and helpers that read it.
 */
interface SpacingProvider {
    val spacingConfiguration: SpacingConfiguration?
        get() = null
}
