package kotlinx.android.synthetic.main.top_info_banner.view

import com.zomato.chatsdk.R

/**
 * Views of layout top_info_banner by id, in place of the synthetic-view plugin (findViewById).
 */

val android.view.View.iconView: com.zomato.ui.atomiclib.atom.ZIconFontTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.iconView)

val android.view.View.imageView: com.zomato.ui.atomiclib.atom.ZRoundedImageView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZRoundedImageView>(R.id.imageView)

val android.view.View.messageView: com.zomato.ui.atomiclib.atom.ZTextView
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZTextView>(R.id.messageView)
