/*
 * Finds the type-37 image-text row whose toggle button's API action posts the nomination id just
 * emitted, and refreshes that row with a toggle state-change payload so its toggle shows the new
 * state.
 */
package f.a.a.a.awards

import androidx.lifecycle.Observer
import app.http.GsonHelper
import app.snippets.payloads.ImageTextType37Payloads
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37

internal class AwardsItemIndexObserver(private val fragment: LorneVoFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val nominationId = it as String?

        val index = fragment.adapter?.items?.indexOfFirst {
            // Rows of any other type never match.
            if (it !is ImageTextSnippetDataType37) return@indexOfFirst false
            val data = it.toggleButton
            val clickAction =  data?.clickAction
            val apiData = clickAction?.actionData as? ApiCallActionData
            // The post body is parsed as JSON into a map; a missing body gives a null map, so that
            // row does not match.
            val postMap = GsonHelper.getGson().fromJson(apiData?.postBody, LinkedHashMap<Any?, Any?>().javaClass)
            // Both sides are compared as strings, and a body without the key yields "null".
            postMap != null && postMap.get(fragment.nominationIdKey).toString() == nominationId
        }

        // No match gives -1 and a missing adapter gives null; in both cases nothing is refreshed.
        if (index != null && index >= 0) {
            fragment.adapter?.notifyItemChanged(index, ImageTextType37Payloads.Toggle.StateChange(true))
        }
    }
}
