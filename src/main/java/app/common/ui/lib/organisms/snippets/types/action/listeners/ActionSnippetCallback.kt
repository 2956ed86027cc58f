package app.common.ui.lib.organisms.snippets.types.action.listeners

import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

/** Taps on action snippets (image-text type 13 rows) of a page. */
interface ActionSnippetCallback {
    fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
}
