package kotlinx.android.synthetic.main.fragment_menu_search

import com.library.zomato.ordering.R

/**
 * Views of layout fragment_menu_search by id, in place of the synthetic-view plugin
 * (findViewById in the fragment's view; read only once the view exists).
 */

val androidx.fragment.app.Fragment.root: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.root)

val androidx.fragment.app.Fragment.header: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.header)

val androidx.fragment.app.Fragment.title: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById(R.id.title)

val androidx.fragment.app.Fragment.closeButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById(R.id.closeButton)

val androidx.fragment.app.Fragment.searchBar: com.zomato.ui.atomiclib.molecules.VSearchBar
    get() = requireView().findViewById(R.id.searchBar)

val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)
