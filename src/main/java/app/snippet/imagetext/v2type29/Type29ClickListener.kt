/*
 * Callback a host implements to receive a tapped type 29 row's data.
 */
package app.snippet.imagetext.v2type29

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

interface Type29ClickListener {
    fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
}
