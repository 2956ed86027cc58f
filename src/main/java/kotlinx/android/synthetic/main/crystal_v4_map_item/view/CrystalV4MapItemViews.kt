/*
 * Extension properties on View that find the map item's buttons, and the parts of its directions
 * button, by id in the receiver's subtree. The lookup runs again on every read.
 */
package kotlinx.android.synthetic.main.crystal_v4_map_item.view

import com.library.zomato.ordering.R

/**
 * Views of layout crystal_v4_map_item by id, in place of the synthetic-view plugin (findViewById).
 */

val android.view.View.reset_button: android.view.View
    get() = findViewById<android.view.View>(R.id.reset_button)

/**
 * The text and prefix icon below have their own ids. Their search starts from the receiver, not
 * from inside this container.
 */
val android.view.View.directions_button: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.directions_button)

val android.view.View.directions_button_text: com.zomato.ui.atomiclib.atom.ZTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.directions_button_text)

val android.view.View.directions_button_prefix_icon: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.directions_button_prefix_icon)
