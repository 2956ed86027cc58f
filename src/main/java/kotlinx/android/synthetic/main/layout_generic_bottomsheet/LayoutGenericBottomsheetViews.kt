/*
 * Resolves the views of the generic bottom sheet layout from a Fragment by id. Every getter except
 * gbs_overlay goes through requireView(), which throws IllegalStateException before the fragment's
 * view is created or after it is destroyed. gbs_overlay reads the nullable view instead and yields
 * null in those states. No result is cached, so each read repeats the lookup in the current view.
 */
package kotlinx.android.synthetic.main.layout_generic_bottomsheet

import com.library.zomato.ordering.R

/**
 * Views of layout layout_generic_bottomsheet by id, in place of the synthetic-view plugin (findViewById).
 */

val androidx.fragment.app.Fragment.recycler_view: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)

val androidx.fragment.app.Fragment.overlay_cross_button: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.overlay_cross_button)

val androidx.fragment.app.Fragment.nitro_seperator_seperator: com.zomato.ui.atomiclib.atom.ZSeparator
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZSeparator>(R.id.nitro_seperator_seperator)

/**
 * The nullable type covers both a missing fragment view and a missing id, so callers receive null
 * instead of an exception in either case and must handle it with ?. or a null check.
 */
val androidx.fragment.app.Fragment.gbs_overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.ui.android.overlay.NitroOverlayData>?
    get() = view?.findViewById<com.zomato.ui.android.overlay.NitroOverlay<com.zomato.ui.android.overlay.NitroOverlayData>>(R.id.gbs_overlay)

val androidx.fragment.app.Fragment.dataContainer: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.dataContainer)

val androidx.fragment.app.Fragment.root: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.root)

val androidx.fragment.app.Fragment.title: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.title)

val androidx.fragment.app.Fragment.subtitle: com.zomato.ui.atomiclib.atom.ZTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.subtitle)

val androidx.fragment.app.Fragment.crossButtonContainer: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.crossButtonContainer)

val androidx.fragment.app.Fragment.crossButton: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = requireView().findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.crossButton)

/**
 * Several names in this file, such as title, dataContainer and crossButton, also exist as getters
 * in other layout packages. Only the import at the call site decides which one applies.
 */
val androidx.fragment.app.Fragment.container: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.container)
