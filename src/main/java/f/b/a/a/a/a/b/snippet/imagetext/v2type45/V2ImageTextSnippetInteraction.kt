/*
 * Extends RestaurantClickCallback with one type-45 click callback that receives the bound item,
 * which can be null.
 */
package f.b.a.a.a.a.b.snippet.imagetext.v2type45

import app.snippet.callbacks.RestaurantClickCallback
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45

interface V2ImageTextSnippetInteraction : RestaurantClickCallback {
    fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
}
