package kotlinx.android.synthetic.main.feedback_fragment_layout

import com.library.zomato.ordering.R

/**
 * Views of layout feedback_fragment_layout by id, in place of the synthetic-view plugin
 * (findViewById; null before the fragment has a view).
 */

val androidx.fragment.app.Fragment.submit_button: com.zomato.ui.atomiclib.atom.ZButton?
    get() = view?.findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.submit_button)
