/*
 * Exposes the header views of the search v14 bottom sheet on a Fragment. Each getter calls
 * requireView() and then findViewById, so it throws IllegalStateException while the fragment has
 * no view and repeats the lookup on every read. Several names match getters in other bottom sheet
 * packages, and only the import chooses among them.
 */
package kotlinx.android.synthetic.main.layout_search_v14_bottomsheet

import com.library.zomato.ordering.R

/**
 * Views of layout layout_search_v14_bottomsheet by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.crossButtonContainer: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.crossButtonContainer)

val androidx.fragment.app.Fragment.crossButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.crossButton)

val androidx.fragment.app.Fragment.dataContainer: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.dataContainer)

val androidx.fragment.app.Fragment.title: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.title)

val androidx.fragment.app.Fragment.subtitle: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.subtitle)

/**
 * Typed as plain View, giving callers only View members.
 */
val androidx.fragment.app.Fragment.locationHeaderSeperator: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.locationHeaderSeperator)
