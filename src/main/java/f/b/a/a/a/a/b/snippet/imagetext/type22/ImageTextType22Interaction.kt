/*
 * Callback contract for the type-22 snippet: it reports clicks with the bound item, which may be
 * null, and impressions once per untracked item.
 */
package f.b.a.a.a.a.b.snippet.imagetext.type22

import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22

interface ImageTextType22Interaction {
    fun onImageTextType22Click(clickData: ImageTextSnippetDataType22?)
    fun onImageTextType22Impression(impressionData: ImageTextSnippetDataType22?)
}
