package app.common.ui.lib.organisms.snippets.types.button.listeners

import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40

/** Taps on button snippets (image-text type 40 cards) of a page. */
interface ButtonSnippetCallback {
    fun onType40ItemClicked(type40Data: ImageTextSnippetDataType40?)
}
