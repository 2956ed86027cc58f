package kotlinx.android.synthetic.main.activity_zomato_awards

import com.library.zomato.ordering.R

/**
 * Views of layout activity_zomato_awards by id, in place of the synthetic-view plugin (findViewById).
 */

val android.app.Activity.toolbar_arrow_back: com.zomato.ui.atomiclib.atom.ZIconFontTextView?
    get() = findViewById<com.zomato.ui.atomiclib.atom.ZIconFontTextView>(R.id.toolbar_arrow_back)
