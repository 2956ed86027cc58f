package app.ui.kit.lib.organisms.snippets.interaction.imagetext

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

/**
 * Taps on the image-text snippets that hand their interaction on to a v2 type-40 card (the
 * scratch card and the card itself): the tapped view and its data (null before any bind).
 */
interface SnippetInteraction {
    fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)
}
