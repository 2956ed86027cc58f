/*
 * Declares the click callback for type-2 image-text snippet data, alongside the inherited toggle
 * callback.
 */
package app.ui.snippet.imagetext.type2.listener

import app.snippet.callbacks.ToggleCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

interface ImageTextType2Interaction: ToggleCallback {
    fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
}
