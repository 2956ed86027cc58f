package app.referral.scratch

import app.search.autosuggest.mapping.SnippetCurator
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

class ReferralSnippetTransformer : SnippetTransformer {
    override fun transformSnippets(snippets: List<SnippetResponseData?>?): List<UniversalRvData> {
        // Curation builds the view items. The loop below then uses each item's index to look up a
        // snippet in the non-null list that was curated.
        val nonNullSnippets = snippets?.filterNotNull()
        val result: List<UniversalRvData> =
            SnippetCurator.convertSnippetList(nonNullSnippets)
        for ((index, i) in result.withIndex()) {
            // If the index falls outside snippets, or that snippet is not TextSnippetType1Data,
            // the title passed in is null.
            if (i is ZTextViewItemRendererData) {
                // Restyle text items with the title of the matching source snippet
                i.textViewItemData.textData = ZTextData.Companion.create(
                    22, (nonNullSnippets?.getOrNull(index)?.snippetData as? TextSnippetType1Data)?.titleData
                )
                // An existing background color is kept. The purple default applies only when none
                // is set.
                i.bgColor = i.bgColor ?: ColorData("purple", "050")
                // Macro spacing is applied to both layout values.
                i.textViewItemData.layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_macro, R.dimen.sushi_spacing_macro
                )
            }
        }
        return result
    }
}
