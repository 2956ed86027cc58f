package app.consumer.main.pro.membership.curator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Curator of the membership page: turns its snippets into list rows and resets a form row after a code try. */
interface BaseCartItemViewHolder {
    fun updateFormSnippet(rvItems: List<UniversalRvData>, formSnippetData: ZFormSnippetDataType1?): List<Pair<Int, UniversalRvData>>

    suspend fun curate(items: List<SnippetResponseData>?): List<UniversalRvData>
}
