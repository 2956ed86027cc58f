/*
 * Declares the click callback for type-1 image-text snippets, adding a data-carrying click to
 * ToggleCallback.
 */
package app.snippet.imagetext.v2type1

import app.snippet.callbacks.ToggleCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1

interface V2ImageTextType1ClickListener : ToggleCallback {
    fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1)
}
