package kotlinx.android.synthetic.main.bottom_action_banner.view

import com.zomato.chatsdk.R

/**
 * Views of layout bottom_action_banner by id, in place of the synthetic-view plugin (findViewById).
 */

val android.view.View.actionButton: com.zomato.ui.atomiclib.atom.ZButton
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZButton>(R.id.actionButton)

val android.view.View.textLayout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.textLayout)
