/*
 * Contract that turns a possibly null list of snippet responses into list items.
 */
package app.referral.scratch

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface SnippetTransformer {
    fun transformSnippets(snippets: List<SnippetResponseData?>?): List<UniversalRvData>

}
