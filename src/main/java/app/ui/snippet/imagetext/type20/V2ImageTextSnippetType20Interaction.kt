/*
 * Callbacks raised by a type-20 snippet card: one for a tap on the whole card and one for its copy
 * icon, both with possibly null data.
 */
package app.ui.snippet.imagetext.type20

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20

interface V2ImageTextSnippetType20Interaction {
    fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)

    fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

}
