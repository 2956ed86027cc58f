package app.rv.snippets

import android.view.View
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

/**
 * Taps on plain text rows of a snippet list.
 */
interface RvSnippetInteraction {
    fun onTextViewItemClicked(view: View, data: ZTextViewItemRendererData?)
}
