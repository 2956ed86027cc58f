package app.core.ui.atoms.snippets.base.recycler

import androidx.recyclerview.widget.RecyclerView

/** A row holder told when its list recycles it, to let go of what it was showing. */
interface ViewRecycledListener {
    fun onViewRecycled(viewHolder: RecyclerView.ViewHolder)
}
