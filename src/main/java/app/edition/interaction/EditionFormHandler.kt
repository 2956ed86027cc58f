package app.edition.interaction

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import edition.ui.contract.EditionRvListener

/**
 * Points a form at one of its rows: the row is redrawn with the change payload (for example the
 * error text of a failed input) and, in a list, scrolled into view.
 */
class EditionFormHandler : EditionRvListener {

    override fun onAdapterItemChanged(pos: Int, changePayload: String?, adapter: UniversalAdapter?) {
        adapter ?: return
        if (pos < 0 || pos >= adapter.itemCount) return
        adapter.notifyItemChanged(pos, changePayload)
    }

    override fun onRecyclerItemChanged(pos: Int, payload: String?, rv: RecyclerView?) {
        val adapter = rv?.adapter ?: return
        if (pos < 0 || pos >= adapter.itemCount) return
        adapter.notifyItemChanged(pos, payload)
        rv.scrollToPosition(pos)
    }
}
