/*
 * Callbacks that edition pages implement for taps on image-text snippets; each gets the tapped
 * snippet's data, which may be null.
 */
package app.ui.snippets

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6

/**
 * Image-text snippets of edition pages tapped (type 59 body or right button, type 40, type 6).
 */
interface EditionSnippetListener {
    fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    /**
     * A tap on the type-59 snippet's right button, reported apart from a tap on its body.
     */
    fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    fun onType40ItemClicked(it: ImageTextSnippetDataType40?)
    fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
}
