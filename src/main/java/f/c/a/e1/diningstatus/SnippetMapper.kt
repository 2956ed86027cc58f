/*
 * Converts a list of snippet response data into the RecyclerView item list that screens render.
 */
package f.c.a.e1.diningstatus

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface SnippetMapper {
    fun mapSnippets(snippets: List<SnippetResponseData>): List<UniversalRvData>
}
