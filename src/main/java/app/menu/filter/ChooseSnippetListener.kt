/*
 * Callback pair for a snippet becoming selected or deselected, each given that snippet's data.
 */
package app.menu.filter

import com.library.zomato.ordering.menucart.models.ChooseSnippetItemData

interface ChooseSnippetListener {
    fun onSnippetSelected(itemData: ChooseSnippetItemData)
    fun onSnippetDeselected(itemData: ChooseSnippetItemData)
}
