package kotlinx.android.synthetic.main.fragment_crystal_bottom_sheet_v2

import com.library.zomato.ordering.R

/**
 * Views of layout fragment_crystal_bottom_sheet_v2 by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.recyclerView: com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView?
    get() = view?.findViewById<com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView>(R.id.recyclerView)
