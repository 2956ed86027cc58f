package app.ui.imagetext.type33

import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33

/** Taps on a type-33 card: the card itself, its cross button, or a card whose action is a deeplink. */
interface ImageTextType33Listener {
    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    fun fireDeeplink(deeplink: String?)
}
