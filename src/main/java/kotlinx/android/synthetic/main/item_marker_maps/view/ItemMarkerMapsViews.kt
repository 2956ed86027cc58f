package kotlinx.android.synthetic.main.item_marker_maps.view

import com.library.zomato.ordering.R

/**
 * Views of layout item_marker_maps by id, in place of the synthetic-view plugin (findViewById).
 */

val android.view.View.marker: com.zomato.ui.atomiclib.atom.ZRoundedImageView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZRoundedImageView>(R.id.marker)

val android.view.View.text: com.zomato.ui.atomiclib.atom.ZTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.text)
