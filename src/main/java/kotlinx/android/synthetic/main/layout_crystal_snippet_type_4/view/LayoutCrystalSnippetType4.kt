/*
 * Two View getters, for an icon and a link button, each doing an uncached findViewById on the
 * receiver.
 */
package kotlinx.android.synthetic.main.layout_crystal_snippet_type_4.view

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/** Views of layout_crystal_snippet_type_4, looked up by id. */
val View.icon: ZIconFontTextView get() = findViewById(R.id.icon)
val View.button: ZLinkButton get() = findViewById(R.id.button)
