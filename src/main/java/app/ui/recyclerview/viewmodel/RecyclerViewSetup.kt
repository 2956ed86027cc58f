package app.ui.recyclerview.viewmodel

import androidx.recyclerview.widget.RecyclerView

/** Something that sets a list up: its adapter, layout manager and scroll listener. */
interface RecyclerViewSetup {
    fun setupRecyclerView(rv: RecyclerView)
}
