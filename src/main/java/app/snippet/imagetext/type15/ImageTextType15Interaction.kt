/*
 * Declares the callbacks a type-15 image-text snippet fires for its whole-row, right-button and
 * bottom-button clicks, each passing the bound data.
 */
package app.snippet.imagetext.type15

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15

interface ImageTextType15Interaction {
    fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
}
