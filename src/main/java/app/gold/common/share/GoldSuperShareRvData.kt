/*
 * Holds a share snippet's data as one list row for both SearchItem and UniversalRvData users; its
 * type is always TYPE.
 */
package app.gold.common.share

import app.base.items.SearchItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1

/** The share-your-code card of the plan page. */
class GoldSuperShareRvData(val data: ZShareSnippetDataType1) : SearchItem, UniversalRvData {
    /**
     * Each instance reports the same type, whatever [data] holds.
     */
    override fun getType(): Int = TYPE

    companion object {
        const val TYPE = 1019
    }
}
