/*
 * Click callback for a type-4 crystal snippet, which gets the snippet's data.
 */
package app.crystal.snippet.type4

import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4

interface CrystalSnippetType4Interaction {
    fun onSnippetClicked(data: CrystalSnippetDataType4)
}
