/*
 * View extension getters for image text snippet type 26, each running a fresh findViewById on the
 * receiver and returning the first view with that id.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_26.view

import android.view.View
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_26, looked up by id. */
val View.rootContainer: LinearLayout get() = findViewById(R.id.rootContainer)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.right_icon: ZIconFontTextView get() = findViewById(R.id.right_icon)
/**
 * FlexboxLayout comes from the Google flexbox library, so this file needs that dependency on the
 * classpath.
 */
val View.textTagsContainer: FlexboxLayout get() = findViewById(R.id.textTagsContainer)
