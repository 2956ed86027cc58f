package app.ui.imagetext16

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips the card to a rounded rectangle with the card's current corner radius. */
class ImageTextSnippetType16OutlineProvider(private val snippet: ImageTextSnippetType16View) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, snippet.cornerRadius)
    }
}
