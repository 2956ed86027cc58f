/*
 * Getters for the card container, image and text views of image text snippet type 42, including
 * dummySubtitle, each performing an uncached findViewById on the receiver view.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_42.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_42, looked up by id. */
val View.cardContainerView: LinearLayout get() = findViewById(R.id.cardContainerView)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.dummySubtitle: ZTextView get() = findViewById(R.id.dummySubtitle)
