/*
 * Looks up the views of the generic form bottom sheet on a Fragment, each getter calling
 * findViewById on the fragment's current view at every read. Every getter except backButton uses
 * requireView(), which throws IllegalStateException while the fragment has no view. These getters
 * can therefore only be read between view creation and destruction.
 */
package kotlinx.android.synthetic.main.layout_generic_form_bottomsheet

import com.library.zomato.ordering.R

/**
 * Views of layout layout_generic_form_bottomsheet by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)

val androidx.fragment.app.Fragment.closeButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.closeButton)

/**
 * The only nullable getter in this file: it yields null when the fragment has no view or when no
 * element carries this id, so callers can skip it with ?. instead of guarding against an
 * exception.
 */
val androidx.fragment.app.Fragment.backButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView?
    get() = view?.findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.backButton)

val androidx.fragment.app.Fragment.bottom_button: com.zomato.ui.atomiclib.atom.ZButton
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.bottom_button)

val androidx.fragment.app.Fragment.progress: com.zomato.ui.android.progressView.ZProgressView
    get() = requireView().findViewById<com.zomato.ui.android.progressView.ZProgressView>(R.id.progress)

/**
 * GenericFormErrorView is from the ordering module's views package; the getter returns it already
 * typed, so callers can use its own members without casting.
 */
val androidx.fragment.app.Fragment.gbs_custom_error_overlay: com.library.zomato.ordering.views.GenericFormErrorView
    get() = requireView().findViewById<com.library.zomato.ordering.views.GenericFormErrorView>(R.id.gbs_custom_error_overlay)

val androidx.fragment.app.Fragment.dataContainer: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.dataContainer)

val androidx.fragment.app.Fragment.crossButtonContainer: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.crossButtonContainer)

val androidx.fragment.app.Fragment.crossButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.crossButton)
