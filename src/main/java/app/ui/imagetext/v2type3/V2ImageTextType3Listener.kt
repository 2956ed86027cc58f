/*
 * Click callback for v2 type-3 snippets. Extending ToggleCallback lets the same listener object
 * also be handed to toggle setup.
 */
package app.ui.imagetext.v2type3

import app.snippet.callbacks.ToggleCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3

interface V2ImageTextType3Listener : ToggleCallback {
    fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
}
