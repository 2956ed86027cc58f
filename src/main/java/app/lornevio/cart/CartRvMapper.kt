package app.lornevio.cart

import com.application.zomato.lorneVioV3.data.LorneVioV3CartPageResponse
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/** Maps snippet responses into list RV models. */
interface CartRvMapper {

    /**
     * Turns server snippets into adapter rows. extraData may be null.
     */
    fun buildSnippets(
        snippetList: List<SnippetResponseData>?,
        extraData: LorneVioV3CartPageResponse.ExtraData?
    ): List<UniversalRvData>

    /**
     * Each pair gives an adapter position and the row to put there; callers pass the row to
     * updateItem; a null row is skipped.
     */
    fun filterRvData(
        items: List<UniversalRvData?>?,
        snippetTypes: Set<String?>
    ): List<Pair<Int, UniversalRvData?>>
}
