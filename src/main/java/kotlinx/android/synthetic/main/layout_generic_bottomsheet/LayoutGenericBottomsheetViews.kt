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

val androidx.fragment.app.Fragment.gbs_overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.ui.android.overlay.NitroOverlayData>?
    get() = view?.findViewById<com.zomato.ui.android.overlay.NitroOverlay<com.zomato.ui.android.overlay.NitroOverlayData>>(R.id.gbs_overlay)
