package app.ordering.library.modules.dranovik.mapper

import app.search.autosuggest.mapping.SnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Turns the POC page's snippet list into the rows its list shows, in order. */
class PocDataMapper {
    fun curateItems(items: List<SnippetResponseData>?): List<UniversalRvData> =
        SnippetCurator.convertSnippetList(items)
}
