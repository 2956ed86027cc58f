package app.search.autosuggest.mapping

import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Turns server snippets into list rows. A snippet whose data is a list response gives one row per
 * item; a snippet whose data is itself a row gives that row; anything else gives none. A
 * snippetConverter gives the page's own form of the rows it knows; a row it returns nothing for
 * stays as it is.
 */
object SnippetCurator {

    @JvmStatic
    @JvmOverloads
    fun convertSnippetList(
        snippets: List<SnippetResponseData>?,
        snippetConverter: ((UniversalRvData) -> List<UniversalRvData>)? = null
    ): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        snippets?.forEach { snippet ->
            val items: List<UniversalRvData> = when (val data = snippet.snippetData) {
                is SnippetItemListResponse<*> -> data.itemList?.filterIsInstance<UniversalRvData>() ?: emptyList()
                // A server radio option becomes the list's selectable row.
                is RadioButton3Data -> listOf(ZRadioButton3Data.create(data))
                is UniversalRvData -> listOf(data)
                else -> emptyList()
            }
            for (item in items) {
                val converted = snippetConverter?.invoke(item)
                if (converted.isNullOrEmpty()) rows.add(item) else rows.addAll(converted)
            }
        }
        return rows
    }

    /**
     * The search results' form: the rows of [snippetDataList], led by the page's tab rail
     * ([mellaVio]) when it has one. [filterInfo] (the filters applied) and [isRefreshPageSource]
     * (the page refreshing rather than a new search) leave the rows as they are.
     */
    @JvmStatic
    fun convertSnippetList(
        snippetDataList: List<SnippetResponseData>?,
        filterInfo: Any?,
        isRefreshPageSource: Boolean,
        mellaVio: UniversalRvData?
    ): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        mellaVio?.let { rows.add(it) }
        rows.addAll(convertSnippetList(snippetDataList))
        return rows
    }

    /**
     * A multi-line text list (multi_line_text_snippet_type_1): each of its lines is a row of its
     * own, in the list's order.
     */
    @JvmStatic
    fun addMultiLineTextSnippets(data: SnippetItemListResponse<*>, rows: MutableList<UniversalRvData>) {
        data.itemList?.filterIsInstance<UniversalRvData>()?.let { rows.addAll(it) }
    }

    /**
     * A media list (image_text_snippet_type_19 galleries, media_snippet_type_1): each medium is a
     * row of its own, in the list's order; [snippet] is the list's snippet, whose visible-cards count
     * is already on the items.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun addMediaSnippets(data: SnippetItemListResponse<*>, snippet: SnippetResponseData, rows: MutableList<UniversalRvData>) {
        data.itemList?.filterIsInstance<UniversalRvData>()?.let { rows.addAll(it) }
    }
}
