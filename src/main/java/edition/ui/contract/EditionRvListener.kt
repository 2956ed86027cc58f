/*
 * Callbacks for a change at a list position, given a payload string and the adapter or
 * RecyclerView.
 */
package edition.ui.contract

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

interface EditionRvListener {

    fun onAdapterItemChanged(
        pos: Int, changePayload: String?,
        adapter: UniversalAdapter?
    )

    fun onRecyclerItemChanged(pos: Int, payload: String?, rv: RecyclerView?)
}
