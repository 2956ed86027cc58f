/*
 * Converts a server list of typed autosuggest entries into recycler rows, keeping input order.
 * Each entry's type string picks a renderer data wrapper, and its payload is cast to the card
 * class that type expects. Unknown types are skipped, so the output can be shorter than the input.
 * The extra argument is used only for generic cards, as additional info when it has the
 * ASAditionalInfo type.
 */
package app.search.autosuggest.mapping

import com.library.zomato.ordering.searchv14.data.ASAditionalInfo
import com.library.zomato.ordering.searchv14.data.AutoSuggestActionButtonCard
import com.library.zomato.ordering.searchv14.data.AutoSuggestData
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestDeeplinkRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestResRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestTextRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.library.zomato.ordering.searchv14.renderers.RecommendedSearchViewRenderer
import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

class AutoSuggestDataMapper : DataMapper<Any> {

    override fun map(data: Any, extra: Any?): List<UniversalRvData> {
        val autosuggestDataList = ArrayList<UniversalRvData>()
        // Only the List part of this cast is checked at runtime; a wrong element type shows up
        // later, when an entry's fields are read.
        val input = data as List<AutoSuggestData.TypeData>

        for (autosuggestData in input) {
            when (autosuggestData.type) {
                "autosuggest_generic_card" -> {
                    // Payload casts here and in the other branches throw if the class differs,
                    // which aborts the whole mapping. Only extra uses as?, so it yields null
                    // additional info when it has another type.
                    autosuggestDataList.add(
                        AutoSuggestionGenericRenderer.Data(
                            autosuggestData.data as AutoSuggestData.GenericCard,
                            extra as? ASAditionalInfo
                        )
                    )
                }

                "recommended_searches" -> {
                    autosuggestDataList.add(
                        RecommendedSearchViewRenderer.Data(autosuggestData.data as AutoSuggestData.RecommendedSearchData)
                    )
                }

                "autosuggest_res_card" -> {
                    autosuggestDataList.add(
                        AutoSuggestResRenderer.Data(autosuggestData.data as AutoSuggestData.ResCard)
                    )
                }

                "autosuggest_deeplink_card" -> {
                    autosuggestDataList.add(
                        AutoSuggestDeeplinkRenderer.Data(
                            autosuggestData.data as AutoSuggestData.DeeplinkCard
                        )
                    )
                }

                "" -> {
                    // This branch alone tolerates a mismatched payload. A non-snippet payload adds
                    // nothing, while a snippet adds whatever list of rows the curator returns for
                    // it, hence addAll.
                    val resultSnippetData = autosuggestData.data as? SnippetResponseData
                    if (resultSnippetData != null) {
                        autosuggestDataList.addAll(
                            SnippetCurator.convertSnippetList(
                                listOf(resultSnippetData)
                            )
                        )
                    }
                }

                "autosuggest_action_button_card" -> {
                    // The action button card is added as it is, so it must itself be a
                    // UniversalRvData; no renderer wrapper is involved.
                    autosuggestDataList.add(autosuggestData.data as AutoSuggestActionButtonCard)
                }

                "separator" -> {
                    // Separators ignore the entry's payload entirely.
                    autosuggestDataList.add(SeparatorRenderer.Data())
                }

                "text_card" -> {
                    autosuggestDataList.add(
                        AutoSuggestTextRenderer.Data(autosuggestData.data as AutoSuggestData.TextCard)
                    )
                }

                "section_header" -> {
                    autosuggestDataList.add(
                        AutoSuggestionSectionHeaderRenderer.Data(
                            autosuggestData.data as AutoSuggestData.SectionHeaderCard
                        )
                    )
                }
            }
        }
        return autosuggestDataList
    }

}
