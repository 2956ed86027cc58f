/*
 * Appends an info snippet row to a tokenisation list. It copies the title, subtitles and border
 * flag into a new InfoSnippetData stamped with the given id, and that id becomes the row's
 * identity for diffing.
 */
package app.tokenisation

import android.content.Context
import payments.zomato.paymentkit.tokenisation.InfoSnippetData
import java.lang.ref.WeakReference

class InfoSnippetListBuilder(weakRefContext: WeakReference<Context>) {

    val contextRef = weakRefContext

    fun addInfoSnippetItem(
        list: MutableList<in TokenisationListItem>, infoSnippetData: InfoSnippetData, id: Long
    ) {
        val data = InfoSnippetData(
            infoSnippetData.title,
            infoSnippetData.subtitles,
            infoSnippetData.shouldShowBorder,
            id
        )
        list.add(TokenisationListItem.InfoSnippetItem(data))
    }
}
