/*
 * Reports toggle changes with an id and, unlike its siblings, stands alone.
 */
package app.snippet.callbacks

import com.zomato.ui.lib.data.button.ToggleButtonData

interface ToggleCallback {
    fun onToggleInteracted(zToggleInteractionData: ToggleButtonData, id: String)
}
