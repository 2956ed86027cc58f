/*
 * Getters on an Activity for the share-location screen's views, resolved against the chat SDK's R
 * ids. Each read searches the activity's window with findViewById, so the getters only find views
 * after the activity has set that layout as its content.
 */
package kotlinx.android.synthetic.main.share_location_activity

import com.zomato.chatsdk.R

/**
 * Views of layout share_location_activity by id, in place of the synthetic-view plugin (findViewById).
 */

val android.app.Activity.back_arrow: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.back_arrow)

val android.app.Activity.bottom_sheet_edittext: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.bottom_sheet_edittext)

val android.app.Activity.bottom_sheet_title: com.zomato.ui.atomiclib.atom.ZTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.bottom_sheet_title)

val android.app.Activity.my_location: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.my_location)

val android.app.Activity.pinMapPin: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.pinMapPin)

val android.app.Activity.send_location_button: com.zomato.ui.atomiclib.atom.ZButton
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.send_location_button)

/**
 * A FrameLayout with its own id, reachable apart from send_location_button.
 */
val android.app.Activity.send_location_button_container: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.send_location_button_container)
