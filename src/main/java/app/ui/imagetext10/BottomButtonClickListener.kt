/*
 * Callback that receives a type-10 snippet's bottom-button tap, with nullable data.
 */
package app.ui.imagetext10

import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10

interface BottomButtonClickListener {
    fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
}
