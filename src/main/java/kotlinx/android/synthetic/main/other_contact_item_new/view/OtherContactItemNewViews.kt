/*
 * Getters for the contact row's views, resolved against the ordering library's R ids; each access
 * calls findViewById on the receiver anew.
 */
package kotlinx.android.synthetic.main.other_contact_item_new.view

import com.library.zomato.ordering.R

/**
 * Views of layout other_contact_item_new by id, in place of the synthetic-view plugin (findViewById).
 */

val android.view.View.selected: android.widget.RadioButton
    get() = findViewById<android.widget.RadioButton>(R.id.selected)

/**
 * Other layouts' packages also declare a title getter; the imported package decides which id is
 * looked up.
 */
val android.view.View.title: com.zomato.ui.atomiclib.atom.ZTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.title)

val android.view.View.subtitle: com.zomato.ui.atomiclib.atom.ZTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.subtitle)

val android.view.View.click_action: com.zomato.ui.atomiclib.atom.ZButton
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.click_action)
